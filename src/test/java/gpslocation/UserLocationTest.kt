/*
 * Checks how fixes and the location on/off state travel from Robolectric's LocationManager shadow
 * into the app's Koin streams: ScanSettings.userLocation for locations, and ScreenState's
 * lifecycleBus and location for availability and updates. Permissions are granted before each
 * test, and Koin is stopped after it.
 */
package gpslocation

import app.location3.Availability
import app.location3.LocationUpdate
import app.permission.state.ScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.Phone
import userlocation.ScanSettings

@RunWith(RobolectricTestRunner::class)
class UserLocationTest {
    @Before
    fun grant() {
        Phone.grantPermissions()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fixSetThroughLocationManagerReachesTheStores() {
        // test() subscribes now, so values() collects every emission from this point on.
        val locations = KoinContextHandler.get().get<ScanSettings>().userLocation().test()
        // A fix is fed each round because a fix made before the app starts listening would be
        // missed.
        Phone.awaitMain({ Phone.fix(55.75, 37.62, 12f) }) { locations.values().isNotEmpty() }
        val location = locations.values().last()
        assertEquals(55.75, location.lat, 1e-9)
        assertEquals(37.62, location.lon, 1e-9)
        assertEquals(12f, location.acc)
    }

    @Test
    fun locationOffGivesDisabledAndOnAgainEnabled() {
        val states = KoinContextHandler.get().get<ScreenState>().lifecycleBus.test()
        // With location left on from setup, the first and only state so far must be Enabled.
        Phone.awaitMain { states.values() == listOf(Availability.Enabled) }
        Phone.switchLocation(false)
        Phone.awaitMain { states.values().lastOrNull() == Availability.Disabled }
        Phone.switchLocation(true)
        Phone.awaitMain { states.values() == listOf(Availability.Enabled, Availability.Disabled, Availability.Enabled) }
    }

    @Test
    fun afterLocationOffAndOnAgainEachFixArrivesOnce() {
        val updates = KoinContextHandler.get().get<ScreenState>().location.test()
        Phone.awaitMain({ Phone.fix(55.75, 37.62) }) { updates.values().isNotEmpty() }
        Phone.switchLocation(false)
        Phone.settle()
        Phone.switchLocation(true)
        // place grows with each round, so every fix has a new latitude above 56 (56.001, then
        // 56.002). newPlaces keeps only those, leaving out the 55.75 fixes sent before location
        // went off.
        var place = 0
        fun newPlaces() = updates.values().mapNotNull { (it as? LocationUpdate.Success)?.location?.lat?.takeIf { lat -> lat > 56 } }
        Phone.awaitMain({ Phone.fix(56.0 + ++place / 1000.0, 37.62) }) { newPlaces().isNotEmpty() }
        Phone.settle()
        // settle lets any late delivery arrive first. Equal lists then mean that no fix arrived
        // twice after location came back on.
        assertEquals(newPlaces().distinct(), newPlaces())
    }
}
