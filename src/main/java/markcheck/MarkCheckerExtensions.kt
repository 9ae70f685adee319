/*
 * Throws IllegalStateException naming the checker's class, for use when isPassed gets data it
 * cannot check.
 */
package markcheck

fun MarkChecker.throwNotCheckable(): Nothing {
    error("Mark checker $javaClass is not checkable")
}
