/*
 * Three cell states, Registered, Detected and History, with no ids or ordering logic.
 */
package cell.info

enum class CellStatus {
    Registered, Detected, History
}
