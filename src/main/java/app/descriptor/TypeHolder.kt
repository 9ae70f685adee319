package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Default type provider that also exposes a KotlinType through getType.
 */
interface TypeHolder : DefaultTypeProvider {
    fun getType(): KotlinType
}
