package gpslocation

import app.location3.Availability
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
        val locations = KoinContextHandler.get().get<ScanSettings>().userLocation().test()
        Phone.awaitMain({ Phone.fix(55.75, 37.62, 12f) }) { locations.values().isNotEmpty() }
        val location = locations.values().last()
        assertEquals(55.75, location.lat, 1e-9)
        assertEquals(37.62, location.lon, 1e-9)
        assertEquals(12f, location.acc)
    }

    @Test
    fun locationOffGivesDisabledAndOnAgainEnabled() {
        val states = KoinContextHandler.get().get<ScreenState>().lifecycleBus.test()
        Phone.awaitMain { states.values() == listOf(Availability.Enabled) }
        Phone.switchLocation(false)
        Phone.awaitMain { states.values().lastOrNull() == Availability.Disabled }
        Phone.switchLocation(true)
        Phone.awaitMain { states.values() == listOf(Availability.Enabled, Availability.Disabled, Availability.Enabled) }
    }
}
