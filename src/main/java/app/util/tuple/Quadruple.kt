/*
 * Holds four covariant values, printed by toString with labels a through d.
 */
package app.util.tuple

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) {
    override fun toString(): String = "Quadruple(a=$first, b=$second, c=$third, d=$fourth)"
}
