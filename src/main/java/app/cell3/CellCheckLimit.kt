package app.cell3

/**
 * The name app/cell6 gives CheckLimit (cells checked against the limit), to tell it from
 * app.checks.CheckLimit (the limit itself).
 */
typealias CellCheckLimit = CheckLimit
