package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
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
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Phone.askThisTestsApp()

    private lateinit var screen: ActivityController<MainActivity>

    @After
    fun tearDown() {
        screen.pause().stop().destroy()
        stopKoin()
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun cardShowsOnTheScanScreenUntilItsRequestIsGranted() {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        idle()
        val card = main.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single().requireView()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals(app.getString(R.string.permission_hint), card.findViewById<TextView>(R.id.hint).text)

        card.findViewById<Button>(R.id.button).performClick()
        idle()
        // RxPermission asks in its own activity; the user grants all three.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(ShadowActivity::class.java.name, request.component?.className)
        val asked = request.getStringArrayExtra("permissions")!!
        assertEquals(
            setOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            asked.toSet(),
        )
        val dialog = Robolectric.buildActivity(ShadowActivity::class.java, request).setup().get()
        shadowOf(app).grantPermissions(*asked)
        dialog.onRequestPermissionsResult(42, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        assertEquals(View.GONE, card.visibility)
    }
}
