/*
 * Re-exposes Kotlin's internal FunctionBase under this package, adding no members.
 */
package y9

interface FunctionBase<out R> : kotlin.jvm.internal.FunctionBase<R>
