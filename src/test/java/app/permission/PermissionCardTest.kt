/*
 * Drives the main screen's permission card end to end: the activity is built and recreated, the
 * card fragment is found, its button is clicked, and the permission requests it starts are
 * answered as granted. RxPermission asks through its own ShadowActivity, so each request shows up
 * as a started activity whose "permissions" extra lists what is asked. Answering means granting
 * the permissions on the Robolectric application and then delivering the results to a
 * ShadowActivity built from each request intent. The screen controller is kept in a field so
 * tearDown can take it through pause, stop and destroy before Koin is stopped.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.permission.ui.PermissionDefaults
import app.permission.ui.PermissionFragment
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import com.vanniktech.rxpermission.ShadowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Phone

@RunWith(RobolectricTestRunner::class)
class PermissionCardTest {
    /**
     * Read on each use rather than stored, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Phone.askThisTestsApp()

    /**
     * Set by the test itself, so tearDown needs the test to have built the screen first.
     */
    private lateinit var screen: ActivityController<MainActivity>

    @After
    fun tearDown() {
        // The lifecycle is wound down before stopKoin so the screen's teardown can still reach its
        // graph.
        screen.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Five rounds of draining the main looper with a short sleep between them give work posted
     * from background threads time to reach the main thread and run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun cardShowsOnTheScanScreenUntilItsRequestIsGranted() {
        // Built again by the system (as on a rotation), the card keeps its texts.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        val main = screen.get()
        idle()
        // single() fails if the screen holds no card or more than one after the recreate.
        val card = main.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single().requireView()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(app.getString(R.string.permission_hint), card.findViewById<TextView>(R.id.hint).text)
        assertEquals(app.getString(PermissionDefaults.LABEL_RES_ID), card.findViewById<Button>(R.id.button).text)

        card.findViewById<Button>(R.id.button).performClick()
        idle()
        // RxPermission asks in its own activity (the map has asked for fine location on its start); the user grants all three.
        val requests = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // generateSequence stops at the first null, so requests holds every activity started since
        // the click, and all of them must be RxPermission's ShadowActivity.
        assertEquals(listOf(ShadowActivity::class.java.name), requests.map { it.component?.className }.distinct())
        // The permissions are merged across requests because the map's own earlier request for
        // fine location counts toward the three expected.
        val asked = requests.flatMap { it.getStringArrayExtra("permissions")!!.toList() }.toTypedArray()
        assertEquals(
            setOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            asked.toSet(),
        )
        // Granting on the application first means a later permission check already sees the grant
        // when the results arrive.
        shadowOf(app).grantPermissions(*asked)
        requests.forEach { request ->
            val permissions = request.getStringArrayExtra("permissions")!!
            // Each request is answered in its own activity built from its intent, with a granted
            // result for every permission it named.
            Robolectric.buildActivity(ShadowActivity::class.java, request).setup().get()
                .onRequestPermissionsResult(42, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        idle()
        // GONE, not INVISIBLE, so the card takes no space once its request is granted.
        assertEquals(View.GONE, card.visibility)
    }
}
