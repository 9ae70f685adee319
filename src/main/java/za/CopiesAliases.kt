// Minified kotlin-reflect name (load.java.structure), as the decompiled copies use it.
package za

typealias l_2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
