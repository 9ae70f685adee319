/*
 * Keeps the scan visible as a foreground notification. onCreate posts an empty notification and
 * enters the foreground at once, then combines the check outcome, the check limit, the probability
 * and the notifications switch into updates on the main thread. onDestroy stops the updates,
 * leaves the foreground and clears the running flag that other screens observe.
 */
package ru.zenlafen.eagle.feature.foreground_service.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.cell3.CellCheckOutcome
import app.mark.repo.CellMarkRepository
import app.mark.repo.CellStateProvider
import app.optional.Optional
import app.rx3.observeOnMain
import app.scan.notification.ScanNotificationFactory
import app.scan.service.ScanServiceControl
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import listitems.NotificationHelper
import news.feed.MarkStore
import org.koin.android.ext.android.get
import rx.data.combineLatestQuad

/**
 * The background scan (started by ScanServiceController): while it runs it follows the scan (the
 * cells' check outcome, the check limit and the marks' probability) and keeps
 * ScanNotificationFactory's notification posted, in the foreground. A suspicious cell, which the
 * factory gives an id of its own, is also notified apart while notifications are enabled.
 * The notification's Stop action (StopScanNetworkServiceReceiver) ends it.
 */
class ScanNetworkForegroundService : Service() {

    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val factory = get<ScanNotificationFactory>()
        val notificationHelper = get<NotificationHelper>()
        // The first model has no outcome, limit or probability yet; its notificationId becomes the
        // fixed id of the ongoing notification, and every later update is copied onto it.
        val model = factory.createNotification(null, null, null, false)
        notificationHelper.show(model)
        startForeground(model.notificationId, notificationHelper.buildNotification(model))
        running.onNext(true)

        // combineLatest emits only after every source has emitted once; the startWith on the check
        // state lets the first update come before any check finishes, and Optional carries a null
        // result, which RxJava 2 cannot emit.
        disposables.add(
            combineLatestQuad(
                get<CellStateProvider>().observeState()
                    .map<Optional<CellCheckOutcome?>> { Optional.of(it.data?.cellCheckResult) }.startWith(Optional.empty()),
                get<CellMarkRepository>().observeCellData(),
                Observable.wrap(get<MarkStore>()).map { it.probability },
                get<ScanServiceControl>().observeNotificationsEnabled(),
            )
                .observeOnMain()
                .subscribe { (outcome, checkLimit, probability, isNotificationsEnabled) ->
                    val update = factory.createNotification(outcome.getOrNull(), checkLimit, probability, false)
                    // The ongoing notification always takes the update's content under the first
                    // id, so it is replaced rather than duplicated.
                    notificationHelper.show(update.copy(notificationId = model.notificationId))
                    // A different id from the factory gets its own notification, posted only while
                    // the switch is on; the ongoing one is updated either way.
                    if (update.notificationId != model.notificationId && isNotificationsEnabled) notificationHelper.show(update)
                }
        )
    }

    override fun onDestroy() {
        disposables.clear()
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        running.onNext(false)
        super.onDestroy()
    }

    companion object {
        /** Whether the service runs; ScanServiceControl hands it on to the scan screen's service row. */
        val running: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    }
}
