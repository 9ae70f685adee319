package com.lorletia.eaglesecurity_free

import android.app.Application
import android.content.Intent
import android.net.Uri
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The application: starts Koin once with every module of the app. */
class EagleApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@EagleApp)
            modules(listOf())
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
