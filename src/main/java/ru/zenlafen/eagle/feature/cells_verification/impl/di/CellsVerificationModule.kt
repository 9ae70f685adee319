/*
 * Declares the Koin singletons for cell verification: the Room database, a local data source over
 * it, remote config, a composite cell source over three location providers, the location
 * repository, and the map and check interactors bound to repository interfaces. Each is a single,
 * so it is built once, lazily, when first requested.
 */
package ru.zenlafen.eagle.feature.cells_verification.impl.di

import androidx.room.Room
import app.network.CellSource
import app.network.CompositeCellSource
import app.cell6.CellCheckInteractorImpl
import app.cell6.CellMapInteractorImpl
import app.cells2.CellLocationRepository
import app.cells2.CellLocationRepositoryImpl
import app.data.DataSource
import app.data.LocalCellLocationDataSource
import app.mark.repo.CellMarkRepository
import app.mark.repo.CellStateProvider
import app.network.EagleLocationProvider
import app.network.UnwiredLabsProvider
import app.network.YandexGeolocationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import remoteconfig.RemoteConfigInteractor
import remoteconfig.RemoteConfigRepository
import ru.zenlafen.eagle.feature.cells_verification.impl.db.LocalCellLocationDb

/**
 * Cell verification: the local database, the three location servers, the cell repository over
 * both, and the interactors the scan and the map read it through.
 */
object CellsVerificationModule {

    /**
     * This name fixes the database file, so changing it opens a new, empty database.
     */
    private const val DATABASE_NAME = "cell_locations"

    /**
     * minDistanceMeters: a detection point closer than this to one already saved for the cell is
     * not saved again.
     */
    fun createModule(minDistanceMeters: Int): Module = module {
        single { Room.databaseBuilder(androidContext(), LocalCellLocationDb::class.java, DATABASE_NAME).build() }
        single<DataSource> { LocalCellLocationDataSource(get()) }
        single<RemoteConfigInteractor> { RemoteConfigRepository() }
        // Each get() resolves a constructor argument by its parameter type, so every type it needs
        // must be declared in a loaded module, or Koin fails when it first resolves the argument.
        single<CellSource> {
            CompositeCellSource(
                openCellApi = UnwiredLabsProvider(get()),
                yandexApi = YandexGeolocationProvider(),
                eagleApi = EagleLocationProvider(get())
            )
        }
        single<CellLocationRepository> { CellLocationRepositoryImpl(get(), get()) }
        // minDistanceMeters comes from createModule's argument, so each call builds a module with
        // its own value; the instance is bound only as CellMarkRepository, so asking Koin for
        // CellMapInteractorImpl itself finds nothing.
        single<CellMarkRepository> { CellMapInteractorImpl(get(), minDistanceMeters, get()) }
        // CellCheckInteractorImpl is likewise reachable only as CellStateProvider.
        single<CellStateProvider> { CellCheckInteractorImpl(get(), get(), get(), get()) }
    }
}
