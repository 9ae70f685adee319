/*
 * Lists the states a cell check can be in; only Success carries per-cell location info.
 */
package app.cell3

sealed class CellCheckOutcome {
    object Error: CellCheckOutcome()
    object Cancelled: CellCheckOutcome()
    object Loading: CellCheckOutcome()
    object Timeout: CellCheckOutcome()
    object Idle: CellCheckOutcome()
    data class Success(val cellLocationInfos: List<CellLocationInfo>): CellCheckOutcome()
}
