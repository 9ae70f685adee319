package app.function

import m9.d_2

/**
 * A function that accepts 1 argument and produces value of type R.
 * @see app.function.Producer
 * @see app.function.BiTransformer
 * @see app.function.TriTransformer
 * @see app.function.Transform4
 * @see app.function.Transform5
 * @see app.function.Transform6
 * @see app.function.Transform7
 * @see app.function.Transform8
 * @see app.function.Transform9
 * @see app.function.Transform10
 */
fun interface Transformer<in P1, out R> : (P1) -> R {
    /**
     * Declared operator so an instance is called as transformer(x); fun interface lets a lambda
     * convert.
     */
    override operator fun invoke(p1: P1): R
}
