/*
 * Scans the launcher activities installed on the device and emits an AppInfo for each one whose
 * package can be read. observeApps defers to scanInstalledApps. That method resets apps and sets
 * count to the number of launcher activities. For each activity it reads the package's granted
 * android.permission.* permissions, maps them through a PermissionLoader and takes the AppEntry
 * from the application's shared AppCache, then fillAppDetails adds signing and install data.
 * Subscribing to this object directly only stores the observer in subscribeActual and emits
 * nothing.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.lorletia.eaglesecurity_free.EagleApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import entity.AppEntry;

import java.util.LinkedList;
import java.util.List;

public class InstalledAppsObservable extends Observable<AppInfo> {

    protected PackageManager packageManager;

    protected List<AppInfo> apps;

    protected Context context;

    Observer<? super AppInfo> subscriber;

    /**
     * The shared cache is fetched when the object is built, so the application instance must
     * already exist by then.
     */
    protected AppCache cache = EagleApp.getInstance().getAppCache();

    /**
     * Set before the loop to the number of launcher activities, so it counts activities rather
     * than emitted apps; skipped ones are still included.
     */
    protected int count = 0;

    public InstalledAppsObservable(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * An app that can't be read (uninstalled mid-scan, say) is skipped, and the scan goes on to
     * the others before onComplete.
     */
    private void scanInstalledApps(ObservableEmitter subscriber) {
        apps = new LinkedList<>();
        // only apps that show up in the launcher
        Intent intentFilter = new Intent(Intent.ACTION_MAIN, null);
        intentFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Each launcher activity is its own ResolveInfo, so a package with two of them is
        // processed twice, and both AppInfo objects share one cached AppEntry.
        List<ResolveInfo> availableActivities = getPackageManager().queryIntentActivities(intentFilter, 0);
        // A new loader is made for each scan, so the permissions it adds for unknown names last
        // only for this scan.
        PermissionLoader permissionLoader = new PermissionLoader(context);

        count = availableActivities.size();

        for (ResolveInfo info : availableActivities) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = getPackageManager().getPackageInfo(info.activityInfo.packageName,
                        PackageManager.GET_PERMISSIONS);
            } catch (Exception e) {
                // The package is gone: packageInfo stays null.
            }

            // A failed lookup leaves packageInfo null, so the activity is skipped.
            if (packageInfo == null)
                continue;
            try {
                List<String> filteredPermissions = new LinkedList<>();
                List<String> grantedPermissions = new LinkedList<>();

                // keep granted permissions from the android.permission namespace
                if (packageInfo.requestedPermissions != null && packageInfo.requestedPermissions.length > 0)
                    for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                        // Flags are read at the same index as the names. Requesting
                        // android.permission.CAMERA and com.example.READ, both granted, keeps only
                        // android.permission.CAMERA.
                        boolean isGranted = (packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
                        String requestedPermission = packageInfo.requestedPermissions[i];
                        if (isGranted && requestedPermission.startsWith("android.permission.")) {
                            grantedPermissions.add(packageInfo.requestedPermissions[i]);
                        }

                    }


                Permission[] permissions = new Permission[grantedPermissions.size()];

                for (int i = 0; i < grantedPermissions.size(); i++)
                    permissions[i] = permissionLoader.findPermission(grantedPermissions.get(i));

                String packageName = packageInfo.packageName;
                // The label comes from the launcher activity, not the application, and
                // findOrCreate stores an entry under this label only the first time the package is
                // seen.
                String appName = info.activityInfo.loadLabel(packageManager).toString();

                AppEntry app = cache.findOrCreate(appName, packageName);

                AppInfo appInfo = new AppInfo(permissions, null, app);
                fillAppDetails(packageName, appInfo);

                apps.add(appInfo);
                // Emission comes last, so an exception thrown earlier, fillAppDetails included,
                // means nothing is emitted or added to apps for this app.
                subscriber.onNext(appInfo);
            } catch (Exception e) {
                // This app is skipped; the others are still scanned.
            }
        }

        subscriber.onComplete();

    }

    @Override
    protected void subscribeActual(Observer<? super AppInfo> subscriber) {
        this.subscriber = subscriber;
    }

    public Observable<AppInfo> observeApps() {
        final InstalledAppsObservable self = this;
        return Observable.create(subscriber -> self.scanInstalledApps(subscriber));
    }

    public int getCount() {
        return count;
    }

    /**
     * Reads signing and install data with the flag each API level supports. A
     * NameNotFoundException leaves signed false and the times, version and data directory unset,
     * while other exceptions propagate to the scan loop.
     */
    protected void fillAppDetails(String packageName, AppInfo appInfo) {
        try {
            PackageManager pm = getPackageManager();

            boolean signed = true;

            // signers are read from SigningInfo on API 28 and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);

                // Counts as signed only when at least one APK content signer is present.
                signed = packageInfo.signingInfo != null && packageInfo.signingInfo.getApkContentsSigners() != null && packageInfo.signingInfo.getApkContentsSigners().length > 0;

                appInfo.setFirstInstallTime(packageInfo.firstInstallTime);
                appInfo.setLastUpdateTime(packageInfo.lastUpdateTime);
                appInfo.setVersionName(packageInfo.versionName);
                appInfo.setDataDir(packageInfo.applicationInfo.dataDir);
            } else {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

                signed = packageInfo.signatures != null && packageInfo.signatures.length > 0;

                appInfo.setFirstInstallTime(packageInfo.firstInstallTime);
                appInfo.setLastUpdateTime(packageInfo.lastUpdateTime);
                appInfo.setVersionName(packageInfo.versionName);
                appInfo.setDataDir(packageInfo.applicationInfo.dataDir);
            }

            appInfo.setSigned(signed);

        } catch (PackageManager.NameNotFoundException e) {

        }
    }


    public PackageManager getPackageManager() {
        return packageManager;
    }
}
