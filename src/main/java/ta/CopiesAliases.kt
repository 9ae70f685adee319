// Minified kotlin-reflect name (types), as the decompiled copies use it.
package ta

typealias l_2 = kotlin.reflect.jvm.internal.impl.types.TypeUsage
