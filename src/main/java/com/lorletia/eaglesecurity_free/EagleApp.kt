package com.lorletia.eaglesecurity_free

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.scan.di.DataModule
import app.telephony2.CellDataModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import settings.module.SharedPreferencesModule

/** The application: starts Koin once with every module of the app. */
class EagleApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@EagleApp)
            modules(listOf(
                SharedPreferencesModule.createModule(listOf(CellDataModule.SIM_CARD_STORAGE)),
                CellDataModule.createModule(fallbackUpdateInterval = 30),
                DataModule.createDataModule(),
            ))
        }
    }

    companion object {
        private const val FREE_PACKAGE = "com.lorletia.eaglesecurity_free"
        private const val UNLIMITED_PACKAGE = "com.lorletia.eaglesecurity_unlim"

        private lateinit var instance: EagleApp

        @JvmStatic
        fun getInstance(): EagleApp = instance

        /** The store listing of the free build. */
        @JvmStatic
        fun playStoreIntent(): Intent = storeIntent(FREE_PACKAGE)

        /** The store listing of the unlimited build. */
        @JvmStatic
        fun unlimitedPlayStoreIntent(): Intent = storeIntent(UNLIMITED_PACKAGE)

        private fun storeIntent(packageName: String) =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }
}
