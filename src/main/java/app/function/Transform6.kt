package app.function

import m9.d_2

/**
 * A function that accepts 6 arguments and produces value of type R.
 * @see app.function.Producer
 * @see app.function.Transformer
 * @see app.function.BiTransformer
 * @see app.function.TriTransformer
 * @see app.function.Transform4
 * @see app.function.Transform5
 * @see app.function.Transform7
 * @see app.function.Transform8
 * @see app.function.Transform9
 * @see app.function.Transform10
 */
interface Transform6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : d_2<R>
