/*
 * Helpers that read a CheckLimit; unlimited checks give a null limit and never count as reached.
 */
package app.cell3

fun CheckLimit.cellsChecksLimitOrNull(): Int?{
    return when(this){
        is CheckLimit.LimitedChecks -> cellsChecksLimit
        is CheckLimit.UnlimitedChecks -> null
    }
}

/**
 * The limit counts as reached once the count meets it, for example 5 checked of 5.
 */
fun CheckLimit.isLimitReached(): Boolean{
    return when(this){
        is CheckLimit.LimitedChecks -> cellsCheckedCount >= cellsChecksLimit
        is CheckLimit.UnlimitedChecks -> false
    }
}
