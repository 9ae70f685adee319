// Minified kotlin-reflect name (types.model), as the decompiled copies use it.
package zb

typealias p_2 = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
