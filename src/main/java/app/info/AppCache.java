/*
 * Keeps a list of AppEntry objects looked up by package name and streams stored entries as
 * AppInfo. observeApps defers to loadApps, which runs LoadAppEntriesTask, waits for its list,
 * matches each entry against the cache by package name, copies count and score onto the match and
 * emits it with the category the entry names. Only findOrCreate adds to the list; create just
 * builds a zeroed entry.
 */
package app.info;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import entity.AppEntry;

import task.LoadAppEntriesTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class AppCache {



    protected List<AppEntry> apps = new ArrayList<AppEntry>();


    /**
     * Runs on the subscribing thread, because task.get blocks there until the list arrives. A null
     * result completes with no items, and either caught failure ends the stream with onError and
     * no onComplete.
     */
    private void loadApps(ObservableEmitter<AppInfo> subscriber)
    {
        LoadAppEntriesTask task = new LoadAppEntriesTask();
        task.execute();

        try {
            // blocks until the background task has delivered its entries
            List<AppEntry> entries = task.get();
            if (entries!= null)
                for (AppEntry e : entries) {
                    // An entry missing from the cache is built with create and is not stored, so
                    // each load builds a fresh object for it.
                    AppEntry app = findByPackage(e.getPackageName());
                    if (app == null)
                        app = create(e.getAppName(), e.getPackageName());

                    app.setCount(e.getCount());
                    app.setScore(e.getScore());

                    AppInfo info = new AppInfo(null, null, app);
                    info.setCategory(AppCategory.fromName(e.getCategoryName()));

                    subscriber.onNext(info);
                }
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets code further up the thread see the interruption
            // after the error is sent.
            Thread.currentThread().interrupt();
            subscriber.onError(e);
            return;
        } catch (ExecutionException e) {
            subscriber.onError(e);
            return;
        }
        subscriber.onComplete();

    }

    public AppEntry findOrCreate(String appName, String packageName) {
        AppEntry app = findByPackage(packageName);

        if (app == null) {
            app = create(appName, packageName);
            this.apps.add(app);
        }

        return app;
    }

    public AppEntry create(String appName, String packageName) {
        AppEntry app = new AppEntry();
        app.setAppName(appName);
        app.setPackageName(packageName);
        app.setScore(0);
        app.setCount(0);
        return app;
    }

    /**
     * Linear scan that returns the first entry whose package name equals the argument, or null
     * when none does.
     */
    public AppEntry findByPackage(String packageName) {
        for (AppEntry app : this.apps)
            if (app.getPackageName().equals(packageName))
                return app;
        return null;
    }

    public Observable<AppInfo> observeApps() {
        final AppCache self = this;
        return Observable.create(subscriber -> self.loadApps(subscriber));
    }

}
