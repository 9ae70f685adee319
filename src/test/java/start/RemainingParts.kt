/*
 * Runs three walkthroughs in a fixed order against the app already running under Robolectric and
 * prints what each one shows, then prints the FirebaseAnalytics and FirebaseCrashlytics lines that
 * ShadowLog captured. faqPrompt waits for the main screen's FAQ dialog and follows its positive
 * button into FaqActivity. installedApps registers two launcher apps in the shadow package manager
 * and reads them back with their permission groups. updatedFromTheOldVersion writes the old
 * database, denies permissions, turns location off and runs the application's onCreate again
 * before opening MainActivity. The idle and awaitDialog helpers drive the main looper, because
 * dialogs, timers and stores post work that only runs when the looper is idled.
 */
package start

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import app.info.InstalledAppsObservable
import app.location.ui.LocationFragment
import app.permission.ui.PermissionFragment
import com.lorletia.eaglesecurity_free.EagleApp
import com.lorletia.eaglesecurity_free.FaqActivity
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import com.vanniktech.rxpermission.ShadowActivity
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import security.permissions.PermissionFilters
import talmenix.LegacyDataMigrationRepository

/**
 * Permission and location cards, legacy migration, feedback and FAQ, installed apps, analytics and
 * permission filters (J11, J12, J18, J20-J23): the FAQ prompt of the main screen after its delay;
 * the installed apps with their permissions and groups; then the app started again as after an
 * update from the old version, whose eagle.db holds cells, without permissions and with location
 * off: the cards, the migration dialog and the answer stored; last, the analytics events logged.
 */
object RemainingParts {
    /**
     * A getter, so each use asks Robolectric for the application of the current run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    fun run() {
        faqPrompt()
        installedApps()
        updatedFromTheOldVersion()
        // ShadowLog keeps the lines logged under these tags for the whole run, so the list covers
        // all three steps. Each message is cut to 90 characters, with an ellipsis when it is
        // longer, and a logged throwable follows in brackets.
        println("== Analytics events and exceptions logged")
        (ShadowLog.getLogsForTag("FirebaseAnalytics") + ShadowLog.getLogsForTag("FirebaseCrashlytics"))
            .forEach { println("  ${it.tag}: ${it.msg.take(90)}${if (it.msg.length > 90) "…" else ""}${it.throwable?.let { t -> " ($t)" } ?: ""}") }
    }

    private fun faqPrompt() {
        // The dialog is matched by its title, so no other dialog that is showing is taken for the
        // prompt.
        val prompt = awaitDialog { it.title() == app.getString(R.string.dialog_faq_title) }
        println("== Feedback prompt on the main screen after its delay: ${prompt.title()}: ${prompt.message()}")
        // The click only records an intent with the shadow application. Robolectric never launches
        // that activity by itself, so it is built below from that intent.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val faq = Robolectric.buildActivity(FaqActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        println("  Yes opens ${faq.title}:")
        // Unlike Start.print, printTexts does not skip hidden views, so the FAQ's collapsed texts
        // are printed too.
        printTexts(faq.window.decorView, "    ")
    }

    private fun installedApps() {
        // Each app asks for one permission that matches a permission group and one ordinary
        // permission, so the groups printed below can differ per app.
        install("com.example.camera", "Camera", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION")
        install("com.example.messages", "Messages", "android.permission.READ_SMS", "android.permission.INTERNET")
        // toList().blockingGet() waits until the observable completes and collects every app it
        // emitted. It would block for good on a stream that never completes.
        val apps = InstalledAppsObservable(app).observeApps().toList().blockingGet()
        val filters = PermissionFilters.getFilters(app)
        println("== Installed apps: ${apps.size}")
        apps.forEach { info ->
            println("  ${info.name} (${info.packageName}): ${info.permissions.map { it.name }}, groups ${filters.filter { info.matchesAny(it.permissions) }.map { it.label }}")
        }
    }

    /** Installs an app that shows in the launcher, with its permissions granted. */
    private fun install(packageName: String, label: String, vararg permissions: String) {
        val info = ApplicationInfo().apply { this.packageName = packageName; dataDir = "/data/data/$packageName" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = info
            requestedPermissions = arrayOf(*permissions)
            // One GRANTED flag per requested permission keeps both arrays the same length; the
            // package manager pairs them by index.
            requestedPermissionsFlags = IntArray(permissions.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED }
        })
        // Without this resolve entry, a query for MAIN/LAUNCHER activities would not find the
        // package, even though it is installed.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main"; nonLocalizedLabel = label; applicationInfo = info }
            },
        )
    }

    private fun updatedFromTheOldVersion() {
        val servers = StandInServers.start()
        OldDatabase.create(OldDatabase.knownCell, OldDatabase.Cell(250, 1, 7840, 99999))
        // The permissions are denied before the restart, so the new MainActivity starts with the
        // permission card's case.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Phone.switchLocation(false)
        // Koin is stopped before the application's onCreate is called again in the same process,
        // so the app starts afresh over the old database, the denied permissions and location off.
        stopKoin()
        (app as EagleApp).onCreate()
        println("== The app started again after an update from the old version (eagle.db with ${OldDatabase.knownCell.json} and one unknown cell), no permissions, location off")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() throws unless exactly one PermissionFragment is attached, so a missing or
        // duplicated card fails here.
        val permissionCard = main.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single().requireView()
        val locationCard = main.supportFragmentManager.fragments.filterIsInstance<LocationFragment>().single().requireView()
        // Visibility is read each time cards() is called, so every line below shows the cards'
        // state after the step just taken.
        fun cards() = "permission card ${permissionCard.shown()}, location card ${locationCard.shown()}"
        println("  ${cards()}")
        printTexts(permissionCard, "    ")
        printTexts(locationCard, "    ")

        // The card's button starts rxpermission's ShadowActivity with the asked permissions in the
        // "permissions" extra.
        permissionCard.findViewById<Button>(R.id.button).performClick()
        idle()
        val request = shadowOf(app).nextStartedActivity
        val asked = request.getStringArrayExtra("permissions")!!
        val rxPermission = Robolectric.buildActivity(ShadowActivity::class.java, request).setup().get()
        // The shadow is told the permissions are granted before the result is delivered, so any
        // check made while handling the result sees them granted.
        shadowOf(app).grantPermissions(*asked)
        rxPermission.onRequestPermissionsResult(42, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        println("  permissions ${asked.toList()} asked and granted: ${cards()}")
        Phone.switchLocation(true)
        idle()
        println("  location turned on: ${cards()}")

        // The migration dialog is only awaited after permissions and location are dealt with, so
        // it is not hidden behind the cards' own requests.
        val migration = awaitDialog { it.title() == app.getString(R.string.dialog_migration_title) }
        println("== Migration dialog: ${migration.title()}: ${migration.message()}")
        migration.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val repository = KoinContextHandler.get().get<LegacyDataMigrationRepository>()
        // Waits until the stored flag reads true, because the positive answer's write may complete
        // off the main thread.
        Phone.awaitMain { repository.isMigrationDone().blockingGet() }
        println("  answered ${migration.getButton(DialogInterface.BUTTON_POSITIVE).text}: migration done stored = ${repository.isMigrationDone().blockingGet()}")
        servers.stop()
    }

    private fun printTexts(view: View, indent: String) {
        // Each line of a multi-line text is indented, so a paragraph stays under its heading.
        if (view is TextView && view.text.isNotEmpty()) println(indent + view.text.toString().replace("\n", "\n$indent"))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }

    private fun View.shown() = if (visibility == View.VISIBLE) "shown" else "hidden"

    private fun AlertDialog.title() = shadowOf(this).title.toString()

    private fun AlertDialog.message() = shadowOf(this).message.toString()

    /**
     * Five passes with 20 ms sleeps give work that other threads post back to the main looper a
     * later pass to run in.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Waits (the prompt's timer and the migration's checks take real time) for a shown dialog that matches. */
    private fun awaitDialog(matches: (AlertDialog) -> Boolean): AlertDialog {
        // lastOrNull takes the most recent matching dialog that is still showing, so an earlier
        // one already dismissed is skipped.
        fun found() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && matches(it) }
        // After 35 seconds without a match the loop stops, and error() fails the run.
        val end = System.currentTimeMillis() + 35_000
        while (found() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return found() ?: error("no dialog shown")
    }
}
