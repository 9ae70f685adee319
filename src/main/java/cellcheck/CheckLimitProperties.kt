/*
 * Exposes two app.cell3 check-limit functions as read-only properties, evaluated anew on every
 * read.
 */
package cellcheck

import app.cell3.CheckLimit
import app.cell3.cellsChecksLimitOrNull
import app.cell3.isLimitReached

/** The check limit's helpers (app/cell3/CheckLimitKt) in property form. */
val CheckLimit.isLimitReached: Boolean get() = isLimitReached()

val CheckLimit.cellsChecksLimitOrNull: Int? get() = cellsChecksLimitOrNull()
