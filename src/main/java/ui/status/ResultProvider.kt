/*
 * Reports unlimited checks whenever internet is available, and otherwise a limited count built
 * from the remaining checks.
 */
package ui.status

import app.checks.CheckLimit
import app.checks.CheckLimitProvider
import rx.data.just
import rx.stream.ActionStream

class ResultProvider(
    private val hasInternet: Boolean,
    private val remainingCheckLimit: Int
) : CheckLimitProvider {
    /**
     * Recomputed on each read. For example, hasInternet false with 3 remaining gives
     * LimitedChecks(3), while true ignores the count.
     */
    override val limit: CheckLimit
        get() = if (hasInternet) CheckLimit.UnlimitedChecks else CheckLimit.LimitedChecks(remainingCheckLimit)

    /**
     * Reads limit once, when this method is called, and wraps that single value.
     */
    override fun observeLimit(): ActionStream<CheckLimit> = limit.just()

}
