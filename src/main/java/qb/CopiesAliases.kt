// Minified kotlin-reflect name (resolve.scopes), as the decompiled copies use it.
package qb

typealias e_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
