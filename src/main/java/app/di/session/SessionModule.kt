/*
 * Wires permission handling as Koin singletons: the repository wraps the writer, and the writer
 * combines a requester built from the Android context with an updates relay.
 */
package app.di.session

import app.permission.data.PermissionRepositoryImpl
import app.permission.writer.PermissionWriterImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import permission2.PermissionRequester
import permission2.PermissionUpdates
import permission2.PermissionUpdatesRelay
import permission2.RxPermissionRequester
import sim.PermissionRepository
import sim.PermissionWriter

object SessionModule {
    fun createModule(): Module {
        return module {
            // Definitions are resolved lazily at the first get, so declaring the repository before
            // its dependencies works.
            single<PermissionRepository> { PermissionRepositoryImpl(get<PermissionWriter>()) }
            single<PermissionWriter> { PermissionWriterImpl(get<PermissionRequester>(), get<PermissionUpdates>()) }
            single<PermissionRequester> { RxPermissionRequester(androidContext()) }
            single<PermissionUpdates> { PermissionUpdatesRelay() }
        }
    }
}
