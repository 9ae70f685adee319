/*
 * Checks app startup and the splash and about screens. The first test walks every definition in
 * the Koin root scope that the application started and resolves each one, ignoring failures caused
 * only by missing parameters. The splash tests advance the main looper's clock to let the splash's
 * delayed switch to MainActivity run, or to show it does not run once the splash is gone. The
 * about test opens AboutActivity from the main menu and clicks its links and its show-hints-again
 * entry.
 */
package com.lorletia.eaglesecurity_free

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lorletia.eaglesecurity_free.activity.AboutActivity
import com.lorletia.eaglesecurity_free.activity.SplashActivity
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** J1: Koin started once by the app; each binding of its graph resolves (those taking parameters are given them by their screens). */
    @Test
    fun appStartsKoinAndEveryBindingResolves() {
        // The graph is already running because the application started it when Robolectric created
        // the app.
        val koin = KoinContextHandler.get()
        // _rootScopeDefinition is internal Koin state, and the `!!` fails the test if the root
        // scope has no definition.
        val failed = koin._scopeRegistry._rootScopeDefinition!!.definitions.mapNotNull { definition ->
            val error = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
            // The whole cause chain is searched, since a missing parameter may be wrapped inside
            // other exceptions.
            val causes = generateSequence(error) { it.cause }
            // A definition counts as failed only when resolving it threw and no cause in the chain
            // is a parameter error or NoSuchElementException.
            definition.takeIf { error != null && causes.none { it is DefinitionParameterException || it is NoParameterFoundException || it is NoSuchElementException } }
        }
        // Comparing with an empty list makes the failure message name every definition that
        // failed.
        assertEquals(emptyList<Any>(), failed)
    }

    @Test
    fun splashShowsVersionThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version 3.0.33", splash.findViewById<TextView>(R.id.textVersion).text.toString())

        // 1300 ms of main-looper time is enough for the splash's delayed start to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theSplashClosedBeforeItsAnimationEndsOpensNothing() {
        // Taken through create, start and resume by hand, then torn down at once, so the delay has
        // not run out when the splash goes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().resume()
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        // Null means nothing was started after the splash was destroyed.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun aboutOpensFromMainMenuAndWorks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu item is passed straight to onOptionsItemSelected, so no menu needs to be
        // inflated.
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_about))
        val aboutIntent = shadowOf(main).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, aboutIntent.component?.className)

        // Built from the recorded intent, so the screen gets whatever extras the main screen put
        // in it.
        val about = Robolectric.buildActivity(AboutActivity::class.java, aboutIntent).setup().get()
        assertEquals("3.0.33", about.findViewById<TextView>(R.id.textViewVersion).text.toString())

        // The free build links to the free listing.
        val badge = about.findViewById<TextView>(R.id.imageGooglePlay)
        assertEquals("Google Play", badge.text.toString())
        badge.performClick()
        val store = shadowOf(about).nextStartedActivity
        // The badge opens the store listing as a view intent on the market scheme.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.lorletia.eaglesecurity_free", store.dataString)

        about.findViewById<android.view.View>(R.id.textJoinTelegram).performClick()
        // The join link opens a view intent with the channel address as its data string.
        assertEquals("https://t.me/example_channel", shadowOf(about).nextStartedActivity.dataString)

        val hints = RuntimeEnvironment.getApplication().getSharedPreferences("hints", Context.MODE_PRIVATE)
        // commit writes at once, so the key is present before the click.
        hints.edit().putBoolean("scan", true).commit()
        about.findViewById<android.view.View>(R.id.textShowHintsAgain).performClick()
        // Showing hints again removes the stored key, rather than setting it to false.
        assertFalse(hints.contains("scan"))
    }
}
