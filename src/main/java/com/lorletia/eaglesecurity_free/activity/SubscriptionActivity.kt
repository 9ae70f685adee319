/*
 * Screen with a single button that sends the user to the unlimited build's store listing through
 * EagleApp's intent helper.
 */
package com.lorletia.eaglesecurity_free.activity

import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.lorletia.eaglesecurity_free.EagleApp
import com.lorletia.eaglesecurity_unlim.R

/**
 * The free build's offer of the unlimited build, opened from the progress screen's station count:
 * it shows the offer and opens the unlimited build's store listing. Nothing here changes the
 * free build's check limit.
 */
class SubscriptionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        // The intent is the market link built in EagleApp.storeIntent, built again on every click.
        findViewById<View>(R.id.buttonUnlimited).setOnClickListener {
            startActivity(EagleApp.unlimitedPlayStoreIntent())
        }
    }
}
