/*
 * Application class that stores itself as the process-wide instance and then starts Koin with
 * every module of the app. The numbers and names the modules take, such as distances, limits and
 * store names, sit as constants in the companion object, so each module receives them from one
 * place. The companion also builds store-listing intents for the free and unlimited packages.
 * getInstance works only after onCreate has assigned the instance.
 */
package com.lorletia.eaglesecurity_free

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.di.DatabaseModule
import app.di.migration.CoreModule
import app.di.session.SessionModule
import app.di4.AppModules
import app.info.AppCache
import app.permission.ui.PermissionModule
import belsanex.CellDatabaseHelper
import app.location.module.LocationModule
import app.scan.di.ScanModule
import app.scan.di.DataModule
import app.telephony.CellDataModule
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ru.zenlafen.eagle.feature.cells_verification.impl.di.CellsVerificationModule
import settings.module.SharedPreferencesModule

/** The application: starts Koin once with every module of the app. */
class EagleApp : Application() {

    /** The installed apps seen so far (app/info). */
    val appCache = AppCache()

    override fun onCreate() {
        super.onCreate()
        // Assigned before startKoin so that code reached while the modules start can already call
        // getInstance; before this line the lateinit field is unset and getInstance throws.
        instance = this
        // Application.onCreate runs once per process, which fits startKoin: a second start in the
        // same process throws.
        startKoin {
            // Bindings get the application context, which lives as long as the process rather than
            // any one screen.
            androidContext(this@EagleApp)
            // CellDataModule gets its fallback interval of 30 inline; every other number here
            // comes from the companion's constants.
            modules(listOf(
                AppModules.createModule(MARK_DISTANCE_METERS),
                ScanModule.createScanModule(DETECTION_DISTANCE_METERS, DETECTION_ACCURACY_METERS),
                LocationModule.createLocationModule(),
                SharedPreferencesModule.createModule(STORE_NAMES),
                di2.DiModules.createModule(config.BuildConfig.IS_UNLIMITED, FREE_CHECK_LIMIT),
                CellsVerificationModule.createModule(MIN_DETECTION_DISTANCE_METERS),
                CellDataModule.createModule(fallbackUpdateInterval = 30),
                DataModule.createDataModule(),
                injection.AppModule.createModule(),
                // The scan screen: its list builder and dialogs, the list delegates and the formatter, the dialog view.
                di.AppModule.createModule(),
                app.di.delegates.CoreModule.createModule(),
                app.di.activity.ActivityModule.createModule(),
                // The scan service: its notification opens the app, and at the limit the unlimited build's listing.
                app.di5.AppModule.createModule(Intent(this@EagleApp, MainActivity::class.java), unlimitedPlayStoreIntent()),
                // The cell map and details sheet: the cells store, its mappers and the map camera store.
                app.di2.DiModules.createModule(CELL_MIN_RADIUS, CELL_RADIUS_MARGIN),
                camera.di.CameraModule.module(),
                // The permission and location cards and the legacy migration.
                SessionModule.createModule(),
                PermissionModule.createModule(),
                app.location.ui.LocationModule.createModule(),
                DatabaseModule.createModule(CellDatabaseHelper(this@EagleApp)),
                CoreModule.createModule(),
            ))
        }
    }

    companion object {
        /**
         * Both package names are used only to build store links through storeIntent.
         */
        private const val FREE_PACKAGE = "com.lorletia.eaglesecurity_free"
        private const val UNLIMITED_PACKAGE = "com.lorletia.eaglesecurity_unlim"

        /** The distance mark fails when the nearest checked cell is this far or farther. */
        private const val MARK_DISTANCE_METERS = 500
        /** A detection point is saved again after moving farther than this from the last one. */
        private const val DETECTION_DISTANCE_METERS = 100
        /** Fixes less accurate than this save no detection point. */
        private const val DETECTION_ACCURACY_METERS = 50f
        /**
         * Handed with CELL_RADIUS_MARGIN to the cell map's module, which takes both as plain ints.
         */
        private const val CELL_MIN_RADIUS = 300
        private const val CELL_RADIUS_MARGIN = 50

        /**
         * Set once in onCreate; reading it through getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: EagleApp

        /** The key-value stores that bindings ask for by name (map camera, legacy migration, scan service, selected SIM). */
        private val STORE_NAMES = listOf(
            "STORAGE_ID_MAP_CAMERA", "STORAGE_ID_LEGACY_DATA_MIGRATION", "SCAN_SERVICE_STORAGE", "STORAGE_ID_SIM_CARD"
        )

        /** Cells the free build checks against the servers: the free allowance the first release gave (10). */
        private const val FREE_CHECK_LIMIT = 10

        /** A detection point closer than this to a saved one of the same cell is not saved again. */
        private const val MIN_DETECTION_DISTANCE_METERS = 50

        /**
         * JvmStatic lets Java callers such as HintsManager write EagleApp.getInstance() without
         * the Companion qualifier.
         */
        @JvmStatic
        fun getInstance(): EagleApp = instance

        /** The store listing of the free build. */
        @JvmStatic
        fun playStoreIntent(): Intent = storeIntent(FREE_PACKAGE)

        /** The store listing of the unlimited build. */
        @JvmStatic
        fun unlimitedPlayStoreIntent(): Intent = storeIntent(UNLIMITED_PACKAGE)

        /**
         * The market scheme is handled by a store app; on a device without one, startActivity with
         * this intent throws ActivityNotFoundException.
         */
        private fun storeIntent(packageName: String) =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }
}
