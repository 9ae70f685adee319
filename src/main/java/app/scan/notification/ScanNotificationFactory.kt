/*
 * Turns the latest cell-check outcome, check limit and probability into a NotificationModel for
 * background scanning. createNotification hands each argument to a private helper. The title
 * follows the probability level, and the text shows the first located cell or else the checked
 * count. Importance and notification id follow the outcome, and the action buttons depend on
 * whether the limit is reached. Only the PendingIntent builders use the Context and the clock, and
 * the class keeps no state between calls.
 */
package app.scan.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.cell3.CellCheckOutcome
import app.cell3.CheckLimit
import cellcheck.cellsChecksLimitOrNull
import cellcheck.isLimitReached
import app.cellicon.CellIconMapper
import app.cellicon.CellPrintableMapper
import listitems.NotificationHelper.NotificationModel
import listitems.NotificationHelper.NotificationModel.Action
import app.mark.check.Probability
import notificationres.NotificationImportance
import notificationres.NotificationStrings
import ru.zenlafen.eagle.feature.foreground_service.service.StopScanNetworkServiceReceiver
import text.Printable
import text.StringResource
import textutils.fromInt

// Собирает модель уведомления фонового сканирования сот.
class ScanNotificationFactory(
    private val context: Context,
    private val cellIconMapper: CellIconMapper,
    private val startAppIntent: Intent,
    private val buyUnlimitedIntent: Intent,
    private val cellPrintableMapper: CellPrintableMapper,
) {

    /**
     * Every argument may be null. A null outcome gives LOW importance and the default id, a null
     * limit counts as not reached, and a null probability gives the not-available title.
     * alertOnlyOnce is true unless the scan was stopped manually.
     */
    fun createNotification(
        outcome: CellCheckOutcome?,
        checkLimit: CheckLimit?,
        probability: Probability?,
        isManuallyStopped: Boolean,
    ): NotificationModel {
        val importance = resolveNotificationImportance(outcome, probability?.probabilityLevel)
        val priorityLabel = mapPriorityLabel(probability)
        val isLimitReached = checkLimit != null && checkLimit.isLimitReached
        val cellsLimit = checkLimit?.cellsChecksLimitOrNull
        return NotificationModel(
            channelId = CHANNEL_ID,
            channelName = CHANNEL_NAME,
            notificationId = resolveNotificationId(outcome, probability),
            contentTitle = priorityLabel,
            buildContentText(outcome, checkLimit?.cellsCheckedCount, cellsLimit),
            startAppIntent,
            alertOnlyOnce = !isManuallyStopped,
            NotificationImportance.DEFAULT,
            importance,
            buildActions(isLimitReached),
        )
    }

    // cid первой соты берётся только при высокой/средней вероятности и наличии ненайденных сот.
    private fun resolveNotificationId(outcome: CellCheckOutcome?, probability: Probability?): Int {
        // Any non-Success outcome, null included, uses the default id.
        if (outcome !is CellCheckOutcome.Success) return NOTIFICATION_ID_DEFAULT

        val isActualProbability = probability != null &&
                listOf(Probability.ProbabilityLevel.High, Probability.ProbabilityLevel.Medium)
                    .contains(probability.probabilityLevel)
        // any() scans every entry, but the cid below is always read from the first entry,
        // whichever entry matched.
        val allCellsNotFound = outcome.cellLocationInfos.any { it.allCellsNotFound() }

        val cid = if (isActualProbability && allCellsNotFound) {
            outcome.cellLocationInfos.firstOrNull()?.cellMeta?.cid
        } else {
            null
        }

        // An empty list or a null cellMeta leaves cid null, which also falls back to the default
        // id.
        return cid ?: NOTIFICATION_ID_DEFAULT
    }

    private fun resolveNotificationImportance(
        outcome: CellCheckOutcome?,
        probabilityLevel: Probability.ProbabilityLevel?,
    ) = when (outcome) {
        null -> NotificationImportance.LOW

        CellCheckOutcome.Error,
        CellCheckOutcome.Cancelled,
        CellCheckOutcome.Loading,
        CellCheckOutcome.Timeout,
        CellCheckOutcome.Idle,
            -> NotificationImportance.LOW

        is CellCheckOutcome.Success -> {
            // HIGH needs no entry with all cells not found and a High level. Every other Success
            // takes its importance from cellIconMapper with fixed flags, where only
            // hasNotFoundCells varies.
            val allCellsNotFound = outcome.cellLocationInfos.any { it.allCellsNotFound() }

            if (!allCellsNotFound && probabilityLevel == Probability.ProbabilityLevel.High) {
                NotificationImportance.HIGH
            } else {
                cellIconMapper.getIconResId(
                    hasBlocklist = true,
                    cellInBlocklist = true,
                    hasNotFoundCells = allCellsNotFound,
                    cellInAllowlist = false
                )
            }
        }
    }

    /**
     * A null probability maps to the not-available title.
     */
    private fun mapPriorityLabel(
        probability: Probability?,
    ): Printable = when (probability?.probabilityLevel) {
        Probability.ProbabilityLevel.High -> NotificationStrings.PROBABILITY_HIGH.fromInt
        Probability.ProbabilityLevel.Medium -> NotificationStrings.PROBABILITY_MEDIUM.fromInt
        Probability.ProbabilityLevel.Low -> NotificationStrings.PROBABILITY_LOW.fromInt
        else -> NotificationStrings.NOT_AVAILABLE.fromInt
    }

    private fun buildContentText(
        outcome: CellCheckOutcome?,
        checkedCount: Int?,
        cellsChecksLimit: Int?
    ): Printable {
        // The cell line is used only for a Success whose first entry has a cell with a non-null
        // cellId, and otherwise the text falls back to the count.
        val cell = when (outcome) {
            is CellCheckOutcome.Success -> outcome.cellLocationInfos
                .firstOrNull()?.cell

            else -> null
        }?.cellId?.let { cell ->
            cellPrintableMapper.getPrintableForCellLine(cellId = cell)
        }

        return cell ?: buildCountText(checkedCount, cellsChecksLimit)
    }

    private fun buildCountText(
        checkedCount: Int?,
        cellsChecksLimit: Int?
    ) = when {
        // With 3 checked and a limit of 10, the result is CHECKED_COUNT_OF_LIMIT with [3, 10].
        // With 3 checked and no limit, it is CHECKED_COUNT with [3]. A null count shows not
        // available even when a limit is known.
        checkedCount == null -> StringResource(NotificationStrings.NOT_AVAILABLE)
        cellsChecksLimit == null -> StringResource(NotificationStrings.CHECKED_COUNT, listOf(checkedCount))
        else -> StringResource(NotificationStrings.CHECKED_COUNT_OF_LIMIT, listOf(checkedCount, cellsChecksLimit))
    }

    /**
     * When value is true, two actions result: the limit-reached stop label and the buy-unlimited
     * action. When it is false, takeIf yields null and listOfNotNull drops it, leaving only the
     * plain stop action.
     */
    private fun buildActions(value: Boolean): List<Action> =
        listOfNotNull(
            Action(
                title = when (value) {
                    true -> NotificationStrings.STOP_SCAN_LIMIT_REACHED.fromInt
                    false -> NotificationStrings.STOP_SCAN.fromInt
                },
                intent = createBroadcastIntent(),
            ),
            Action(
                title = StringResource(NotificationStrings.BUY_UNLIMITED),
                intent = createActivityIntent(),
            ).takeIf { value },
        )

    private fun createBroadcastIntent(): PendingIntent {
        val intent = Intent(context, StopScanNetworkServiceReceiver::class.java)
        // Long milliseconds are truncated to Int, so the code can be negative, and two calls in
        // the same millisecond get the same code.
        val requestCode = System.currentTimeMillis().toInt()

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            getPendingIntentFlags()
        )
    }

    private fun createActivityIntent(): PendingIntent {
        val requestCode = System.currentTimeMillis().toInt()

        return PendingIntent.getActivity(
            context,
            requestCode,
            buyUnlimitedIntent,
            getPendingIntentFlags()
        )
    }

    private fun getPendingIntentFlags(): Int {
        // From API 31 (S), Android requires an explicit mutability flag on PendingIntent. Older
        // versions add nothing here.
        val mutability =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }

        // FLAG_CANCEL_CURRENT cancels any existing equal PendingIntent before the new one is
        // created.
        return PendingIntent.FLAG_CANCEL_CURRENT or mutability
    }

    private companion object {
        const val CHANNEL_ID = "CHANNEL_ID_FOREGROUND_SCAN_CELLS_SERVICE"
        const val CHANNEL_NAME = "Acme Guard scan cells"

        // ID уведомления, когда для результата нет cid соты.
        private const val NOTIFICATION_ID_DEFAULT = 1
    }
}
