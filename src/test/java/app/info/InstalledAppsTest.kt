/*
 * Checks how InstalledAppsObservable lists launcher apps. Each app installed through Robolectric's
 * package manager comes out with its label and a text listing its granted permissions. An app the
 * launcher lists but the package manager lacks is skipped. PermissionFilters groups permissions
 * into labelled filters that apps are matched against.
 */
package app.info

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import security.permissions.PermissionFilters

@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** Installs an app that shows in the launcher, with its requested permissions and whether each is granted. */
    private fun install(packageName: String, label: String, vararg permissions: Pair<String, Boolean>) {
        val app = ApplicationInfo().apply { this.packageName = packageName; dataDir = "/data/data/$packageName" }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = app
            requestedPermissions = permissions.map { it.first }.toTypedArray()
            // The two arrays are parallel: flag i says whether permission i is granted, as
            // REQUESTED_PERMISSION_GRANTED or 0.
            requestedPermissionsFlags = permissions.map { if (it.second) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0 }.toIntArray()
        })
        // The scan starts from launcher activities, so each app also needs a resolve info for MAIN
        // with the LAUNCHER category.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    this.packageName = packageName; name = "$packageName.Main"; nonLocalizedLabel = label; applicationInfo = app
                }
            },
        )
    }

    /**
     * toList gathers every app the observable emits, and blockingGet waits for it to complete.
     */
    private fun scan() = InstalledAppsObservable(context).observeApps().toList().blockingGet()

    @Test
    fun installedAppsComeOutWithTheirGrantedPermissions() {
        // Only three of the five permissions appear in the text: SEND_SMS is not granted, and the
        // granted com.example.OWN is also left out.
        install(
            "com.example.camera", "Camera app",
            "android.permission.CAMERA" to true, "android.permission.ACCESS_FINE_LOCATION" to true,
            "android.permission.WRITE_CALL_LOG" to true, "android.permission.SEND_SMS" to false, "com.example.OWN" to true,
        )
        val camera = scan().single { it.packageName == "com.example.camera" }
        assertEquals("Camera app", camera.name)
        // Known permissions are described by assets/permissions.json, others by their short name.
        assertEquals(
            "Take pictures and record videos\nFind your precise location (GPS and network)\nWRITE_CALL_LOG",
            camera.permissionsText,
        )
    }

    @Test
    fun anAppGoneDuringTheScanIsSkippedAndTheOthersStillComeOut() {
        // The launcher still lists an app that is no longer installed.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    // This app has a launcher entry but no installed package behind it.
                    packageName = "com.example.gone"; name = "com.example.gone.Main"; applicationInfo = ApplicationInfo()
                }
            },
        )
        install("com.example.camera", "Camera app")
        // Only com.example. packages are compared, so apps the environment lists besides these are
        // ignored.
        assertEquals(listOf("com.example.camera"), scan().map { it.packageName }.filter { it.startsWith("com.example.") })
    }

    @Test
    fun permissionGroupsAreLabelledAndMatchTheAppsThatHoldThem() {
        install("com.example.sms", "Messages", "android.permission.READ_SMS" to true, "android.permission.INTERNET" to true)
        install("com.example.sender", "Sender", "android.permission.SEND_SMS" to true)
        val filters = PermissionFilters.getFilters(context)
        // Nine filters come out, always in this order.
        assertEquals(
            listOf("Location", "Camera", "Contacts", "Microphone", "Phone", "SMS", "Storage", "Call log", "Internet"),
            filters.map { it.label },
        )
        val messages = scan().single { it.packageName == "com.example.sms" }
        // Messages matches SMS and Internet in filter order, and Sender matches only SMS, so
        // READ_SMS and SEND_SMS fall in the same group.
        assertEquals(listOf("SMS", "Internet"), filters.filter { messages.matchesAny(it.permissions) }.map { it.label })
        val sender = scan().single { it.packageName == "com.example.sender" }
        assertEquals(listOf("SMS"), filters.filter { sender.matchesAny(it.permissions) }.map { it.label })
        // findFilterByName looks a filter up by its label, and SMS sits at index 5 of the list
        // above.
        assertEquals(filters[5], PermissionFilters.findFilterByName("SMS"))
    }
}
