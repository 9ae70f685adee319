/*
 * Launcher screen that places the splash fragment in its container once.
 */
package com.lorletia.eaglesecurity_free.activity

import android.os.Bundle
import base.BaseActivity
import com.lorletia.eaglesecurity_unlim.R
import ui.splash.SplashFragment

/** The launcher: hosts the splash animation, which then opens MainActivity. */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // On recreation the fragment manager restores the splash fragment itself; replacing again
        // would swap it for a new instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.splash_container, SplashFragment.newInstance())
                .commit()
        }
    }
}
