// Minified Kotlin runtime name: m9.d_2 is kotlin.Function, the supertype of the decompiled FunctionN copies.
package m9

typealias d_2<R> = Function<R>
