package app.function

import m9.d_2

/**
 * A function that produces some value and doesn't accept any arguments.
 * @see app.function.Transformer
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
fun interface Producer<out R> : d_2<R> {
    /**
     * Declared operator so an instance is called as producer() with no arguments.
     */
    operator fun invoke(): R
}
