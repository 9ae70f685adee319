/*
 * Evaluates every mark checker against one checker data set and hands back the list of results as
 * a Single.
 */
package cellobserver

import app.gateway.SessionFactory
import app.mark.check.MarkCheckerData
import app.mark.check.MarkResult
import cell.source.CellObserver
import j8.r_2
import markcheck.CellCountMarkChecker
import markcheck.CellIdMarkChecker
import markcheck.DistanceToCellMarkChecker
import markcheck.MarkCheckRunner
import markcheck.NetworkOperatorMarkChecker
import markcheck.NetworkTypeMarkChecker
import markcheck.RoamingMarkChecker

/**
 * Runs the six mark checkers through the runner on each checker data set. level is the distance
 * threshold in metres of the distance-to-cell mark.
 */
internal class LevelCellObserver(
    provider: SessionFactory,
    level: Int,
    private val markCheckRunner: MarkCheckRunner,
) : CellObserver {

    /**
     * Results come out in this list's order; only the distance checker gets the session factory
     * and level.
     */
    private val checkers = listOf(
        CellIdMarkChecker(),
        CellCountMarkChecker(),
        DistanceToCellMarkChecker(provider, level),
        NetworkTypeMarkChecker(),
        NetworkOperatorMarkChecker(),
        RoamingMarkChecker(),
    )

    /**
     * fromCallable defers the six checks until subscription and reruns them for each subscriber;
     * an exception from the runner ends the Single with that error.
     */
    override fun observeCells(markCheckerData: MarkCheckerData): r_2<List<MarkResult>> =
        r_2.fromCallable { checkers.map { markCheckRunner.evaluate(it, markCheckerData) } }
}
