/*
 * Builds the list of launcher apps off the main thread, filling only the name and the package of
 * each AppEntry.
 */
package task;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.lorletia.eaglesecurity_free.EagleApp;

import entity.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an entry for each app that shows in the launcher, in the background; get() waits for the
 * list. No reputation source is known, so each entry keeps count and score 0 and the default
 * category.
 */
public class LoadAppEntriesTask extends AsyncTask<Void, Void, List<AppEntry>> {

    @Override
    protected List<AppEntry> doInBackground(Void... voids) {
        // The application instance supplies the PackageManager, so the task holds no reference to
        // an Activity.
        PackageManager packageManager = EagleApp.getInstance().getPackageManager();
        // MAIN with LAUNCHER matches launcher activities, so an app with two launcher activities
        // yields two entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> entries = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            AppEntry entry = new AppEntry();
            // loadLabel reads the app's resources, which is one reason this runs in the
            // background.
            entry.setAppName(info.activityInfo.loadLabel(packageManager).toString());
            entry.setPackageName(info.activityInfo.packageName);
            entries.add(entry);
        }
        return entries;
    }
}
