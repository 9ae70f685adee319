package gpslocation

import app.location3.Availability
import app.permission.state.ScreenState
import engine.GrantedPermissions
import engine.awaitMain
import engine.fix
import engine.koinGet
import engine.load
import engine.locationManager
import engine.switchLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sim.PermissionRepository
import userlocation.ScanSettings

@RunWith(RobolectricTestRunner::class)
class UserLocationTest {
    @Before
    fun grant() = load(module { single<PermissionRepository> { GrantedPermissions() } })

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fixSetThroughLocationManagerReachesTheStores() {
        val locations = koinGet<ScanSettings>().userLocation().test()
        awaitMain({ shadowOf(locationManager).simulateLocation(fix(55.75, 37.62, 12f)) }) { locations.values().isNotEmpty() }
        val location = locations.values().last()
        assertEquals(55.75, location.lat, 1e-9)
        assertEquals(37.62, location.lon, 1e-9)
        assertEquals(12f, location.acc)
    }

    @Test
    fun locationOffGivesDisabledAndOnAgainEnabled() {
        val states = koinGet<ScreenState>().lifecycleBus.test()
        awaitMain { states.values() == listOf(Availability.Enabled) }
        switchLocation(false)
        awaitMain { states.values().lastOrNull() == Availability.Disabled }
        switchLocation(true)
        awaitMain { states.values() == listOf(Availability.Enabled, Availability.Disabled, Availability.Enabled) }
    }
}
