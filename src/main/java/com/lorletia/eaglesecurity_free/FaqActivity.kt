/*
 * Static screen that only shows the FAQ layout; it has no logic of its own, so all its content
 * lives in that layout.
 */
package com.lorletia.eaglesecurity_free

import android.os.Bundle
import base.BaseActivity
import com.lorletia.eaglesecurity_unlim.R

/** The answers to frequent questions, opened from the FAQ prompt. */
class FaqActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
    }
}
