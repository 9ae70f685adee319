package app.function

import m9.d_2

/**
 * A function that accepts 2 arguments and produces value of type R.
 * @see app.function.Producer
 * @see app.function.Transformer
 * @see app.function.TriTransformer
 * @see app.function.Transform4
 * @see app.function.Transform5
 * @see app.function.Transform6
 * @see app.function.Transform7
 * @see app.function.Transform8
 * @see app.function.Transform9
 * @see app.function.Transform10
 */
fun interface BiTransformer<in P1, in P2, out R> : d_2<R> {
    /**
     * Single abstract method, so a two-argument lambda converts to it, as for the store's actor
     * and reducer.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
