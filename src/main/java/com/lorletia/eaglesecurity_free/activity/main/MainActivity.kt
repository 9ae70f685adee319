package com.lorletia.eaglesecurity_free.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.location2.LocationFragment
import app.permission.ui.PermissionFragment
import app.prompts.FeedbackPrompter
import base.BaseActivity
import com.lorletia.eaglesecurity_free.activity.AboutActivity
import com.lorletia.eaglesecurity_unlim.R
import permission.AndroidPermission
import utils.PrefsUtil

/** The main screen. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, ScanFragment()).commitNow()
        }
        showCardsAndPrompts(savedInstanceState)
    }

    /**
     * The permission and location cards above the scan, and the feedback prompt after its delay:
     * the FAQ until its offer is answered, then the rate prompt (J11, J12, J20).
     */
    private fun showCardsAndPrompts(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.cards, PermissionFragment(SCAN_PERMISSIONS, hintResId = R.string.permission_hint))
            .add(R.id.cards, LocationFragment())
            .commit()
        val opened = PrefsUtil.getLong(this, MAIN_SCREEN_OPENED).coerceAtLeast(0) + 1
        PrefsUtil.setLong(this, MAIN_SCREEN_OPENED, opened)
        if (PrefsUtil.getString(this, "faq_offer_never") == null) prompter.scheduleFaqPrompt()
        else prompter.scheduleRatePrompt(opened.toInt())
    }

    private val prompter = FeedbackPrompter(this)

    override fun onDestroy() {
        prompter.cancel()
        super.onDestroy()
    }

    companion object {
        /** The permissions the scan needs: the phone's cells and state, and its location. */
        private val SCAN_PERMISSIONS = listOf(
            AndroidPermission.PhoneStatePermission, AndroidPermission.CoarseLocation, AndroidPermission.FineLocation,
        )
        private const val MAIN_SCREEN_OPENED = "main_screen_opened"
    }

    /** The cell map, opened from the scan screen (a cell located, all cells shown). */
    fun openMap() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_about) {
            startActivity(Intent(this, AboutActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
