/*
 * Exposes the current check limit and a stream of limit values.
 */
package app.checks

import stream.ActionStream

interface CheckLimitProvider {
    val limit: CheckLimit
    fun observeLimit(): ActionStream<CheckLimit>
}
