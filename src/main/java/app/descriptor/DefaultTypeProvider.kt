/*
 * The type comes from the internal descriptor model of kotlin-reflect, not from a public API.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** A descriptor holder that gives the default type of what it holds. */
interface DefaultTypeProvider {
    val defaultType: SimpleType
}
