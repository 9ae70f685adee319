/*
 * Main screen that layers four fragments: the map and its details sheet underneath, the progress
 * view and the scan list on top. Opening the map only hides the scan screen view and enables a
 * back callback that shows it again. On first creation it also adds the permission and location
 * cards, counts screen openings in preferences and schedules either the FAQ or the rate prompt
 * with that count; the prompter is cancelled when the activity is destroyed.
 */
package com.lorletia.eaglesecurity_free.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.location.ui.LocationFragment
import app.permission.ui.PermissionFragment
import app.prompts.FeedbackPrompter
import app.scanprogress.ScanProgressFragment
import base.BaseActivity
import cellDetails.CellDetailsFragment
import com.lorletia.eaglesecurity_free.activity.AboutActivity
import com.lorletia.eaglesecurity_unlim.R
import map.view.MarkMapFragment
import permission.AndroidPermission
import utils.PrefsUtil

/** The main screen. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on first creation: after recreation the fragment manager restores these fragments,
        // and adding them again would stack duplicates; commitNow attaches them before the cards
        // are added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.map_container, MarkMapFragment())
                .add(R.id.cell_details_container, CellDetailsFragment())
                .add(R.id.progress_container, ScanProgressFragment())
                .add(R.id.main_container, ScanFragment())
                .commitNow()
        }
        // Tied to this activity's lifecycle so the dispatcher removes it on destroy; it starts
        // disabled, so back behaves as usual until openMap.
        onBackPressedDispatcher.addCallback(this, mapShown)
        showCardsAndPrompts(savedInstanceState)
    }

    /**
     * Back from the map shows the scan screen again. The map and its details sheet stay resumed
     * under the scan screen, so the cells store's camera news reach the map while it is covered.
     */
    private val mapShown = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            findViewById<View>(R.id.scan_screen).visibility = View.VISIBLE
            // Disabling hands the next back press to other callbacks or the default handling.
            isEnabled = false
        }
    }

    /**
     * The permission and location cards above the scan, and the feedback prompt after its delay:
     * the FAQ until its offer is answered, then the rate prompt.
     */
    private fun showCardsAndPrompts(savedInstanceState: Bundle?) {
        // Same guard as onCreate: recreated cards come back from the fragment manager, and the
        // opening count is not raised again.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.cards, PermissionFragment(SCAN_PERMISSIONS, hintResId = R.string.permission_hint))
            .add(R.id.cards, LocationFragment())
            .commit()
        // Negative stored values are lifted to 0 before adding one, so the count is at least 1; a
        // stored 4 becomes 5.
        val opened = PrefsUtil.getLong(this, MAIN_SCREEN_OPENED).coerceAtLeast(0) + 1
        PrefsUtil.setLong(this, MAIN_SCREEN_OPENED, opened)
        // A null faq_offer_never value schedules the FAQ prompt and leaves the count unused; any
        // stored string passes the count, such as 5, to the rate prompt.
        if (PrefsUtil.getString(this, "faq_offer_never") == null) prompter.scheduleFaqPrompt()
        else prompter.scheduleRatePrompt(opened.toInt())
    }

    /**
     * Property initialisers run in the constructor, so prompter exists before onCreate schedules
     * on it, though it is declared below.
     */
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
        // Only a visibility change: no fragment transaction runs, so the map and the scan list
        // keep their state.
        findViewById<View>(R.id.scan_screen).visibility = View.GONE
        mapShown.isEnabled = true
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
