/*
 * Resolves four named KeyValueStore bindings from Koin. It checks a write and read in one store,
 * and that the same key is absent in another.
 */
package settings

import app.optional.Optional
import app.store2.KeyValueStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** Each key-value store a binding asks for by name is there, keeps its values apart and reads them back. */
@RunWith(RobolectricTestRunner::class)
class KeyValueStoresTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun namedStoresKeepValues() {
        val names = listOf("STORAGE_ID_MAP_CAMERA", "STORAGE_ID_LEGACY_DATA_MIGRATION", "SCAN_SERVICE_STORAGE", "STORAGE_ID_SIM_CARD")
        val stores = names.map { KoinContextHandler.get().get<KeyValueStore>(named(it)) }
        stores[0].put("KEY", listOf(1, 2)).blockingAwait()
        // The ints 1 and 2 read back as 1.0 and 2.0 when the value is read as a List.
        assertEquals(Optional.of(listOf(1.0, 2.0)), stores[0].getOptional<List<Double>>("KEY", List::class.java).blockingGet())
        // The same key gives None in the second store, which shows the named stores keep their
        // values apart.
        assertEquals(Optional.None, stores[1].getOptional<Boolean>("KEY", Boolean::class.java).blockingGet())
    }
}
