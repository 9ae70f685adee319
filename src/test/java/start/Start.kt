package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorletia.eaglesecurity_free.activity.SplashActivity
import com.lorletia.eaglesecurity_unlim.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

/**
 * The start command (README): launches the app under Robolectric from its manifest, the way
 * the launcher does, and prints what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        val main = open(shadowOf(splash).nextStartedActivity)
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_about))
        open(shadowOf(main).nextStartedActivity)
        EngineTry.run()
    }

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        show(activity)
        return activity
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        print(activity.window.decorView, "  ")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
