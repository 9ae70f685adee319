/*
 * Lists the kinds of check a MarkResult can report on.
 */
package app.mark.check

enum class MarkType {
    NetworkType,
    Roaming,
    DistanceToCell,
    NetworkOperator,
    CellId,
    CellCount
}
