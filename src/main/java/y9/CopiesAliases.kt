// Minified Kotlin runtime name (kotlin.jvm.internal), used by the decompiled copies in this package.
package y9

typealias v_2 = kotlin.jvm.internal.Reflection
