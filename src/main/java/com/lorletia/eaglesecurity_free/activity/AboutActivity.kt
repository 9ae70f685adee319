/*
 * Shows the app's About screen: the version label, a channel link chosen by UI language, store
 * links, a toolbar back action and a hint reset.
 */
package com.lorletia.eaglesecurity_free.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import base.BaseActivity
import com.lorletia.eaglesecurity_free.EagleApp
import com.lorletia.eaglesecurity_unlim.R
import config.BuildConfig
import hints.HintsManager

class AboutActivity : BaseActivity() {
    fun joinTelegram(view: View?) {
        // Only the language code "ru" selects the Russian channel; every other locale gets the
        // default one.
        val url = if (this.resources.configuration.locale.language == "ru") "https://t.me/example_channel_ru" else "https://t.me/example_channel"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        val textViewVersion = findViewById<TextView>(R.id.textViewVersion)
        // The version is fixed text here; it is not read from BuildConfig.
        textViewVersion.text = "3.0.33"

        // Both this image and the feedback text open the same store page: the unlimited listing
        // when BuildConfig.IS_UNLIMITED is true, and the regular one otherwise.
        findViewById<View>(R.id.imageGooglePlay).setOnClickListener { view ->
            if (BuildConfig.IS_UNLIMITED)
            {
                startActivity(EagleApp.unlimitedPlayStoreIntent());
            }
            else
            {
                startActivity(EagleApp.playStoreIntent());
            }
        }

        findViewById<View>(R.id.textLeaveFeedback).setOnClickListener { view ->
            if (BuildConfig.IS_UNLIMITED)
            {
                startActivity(EagleApp.unlimitedPlayStoreIntent());
            }
            else
            {
                startActivity(EagleApp.playStoreIntent());
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button in the toolbar acts as back:
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Returning false leaves other menu items to be handled elsewhere.
        return false
    }
    fun showHintsAgain(view: View?) {
        HintsManager.getInstance().resetHints()
    }
}
