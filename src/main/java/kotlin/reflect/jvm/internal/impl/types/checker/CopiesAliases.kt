// Minified names of kotlin-reflect's own types.checker package, used by the decompiled copies beside this file.
package kotlin.reflect.jvm.internal.impl.types.checker

typealias i_2 = KotlinTypeRefiner
typealias q_2<T> = Ref<T>
