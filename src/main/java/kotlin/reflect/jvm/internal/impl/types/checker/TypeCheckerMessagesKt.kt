/*
 * Builds an error message naming a value's runtime class and string form.
 */
@file:JvmName("b_2")

package kotlin.reflect.jvm.internal.impl.types.checker

fun a(type: Any): String = b(type)

private fun b(type: Any) = "ClassicTypeCheckerContext couldn't handle ${type::class} $type"
