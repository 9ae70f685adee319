// kotlin-reflect's metadata.deserialization names that the decompiled copies in this package use unqualified.
package metadata

typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
