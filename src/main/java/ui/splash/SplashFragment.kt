/*
 * Shows a splash screen that animates the progress image's horizontal translation to zero over
 * 1200 ms with decelerating easing, then opens MainActivity. onCreateView inflates the layout,
 * stores the image view, starts the animation and fills in the version label. The stored image
 * view is the only state the animation reads. When the animation ends, its listener launches
 * MainActivity with flags that clear the task above it.
 */
package ui.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R

class SplashFragment : Fragment() {
    private var progressBar: ImageView? = null


    /**
     * Creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    private fun startSplashAnimation() {
        // Given one target value, the animator runs from the view's current translationX down to
        // 0.
        val alphaAnimator = ObjectAnimator.ofFloat(progressBar, "translationX", 0f)

        val animatorSet = AnimatorSet()
        animatorSet.play(alphaAnimator)

        animatorSet.duration = 1200
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // A fragment that has left its activity (the splash closed early) opens nothing.
                val context = this@SplashFragment.context ?: return
                val intent = Intent(context, MainActivity::class.java)
                // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the task and
                // drops the activities above it, instead of stacking a new copy.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                startActivity(intent)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_start_animation, container, false)
        // Must be assigned before startSplashAnimation runs, because that method reads this field
        // as the animation target.
        progressBar = view?.findViewById(R.id.progress_bar)

        // Start the animation
        startSplashAnimation()
        val version = view.findViewById<TextView>(R.id.textVersion)
        version.text = "Version 3.0.33"
        return view
    }

}
