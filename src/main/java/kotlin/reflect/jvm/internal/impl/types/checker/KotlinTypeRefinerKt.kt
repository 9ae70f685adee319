/*
 * Defines a module capability key for a refiner reference and maps each type through refineType,
 * keeping order.
 */
@file:JvmName("j_2")

package kotlin.reflect.jvm.internal.impl.types.checker

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.types.KotlinType

@get:JvmName("a")
val a: ModuleCapability<Ref<KotlinTypeRefiner>> = ModuleCapability<Ref<KotlinTypeRefiner>>("KotlinTypeRefiner")

/**
 * Empty input yields an empty list.
 */
fun KotlinTypeRefiner.refineTypes(types: Iterable<KotlinType>): List<KotlinType> = types.map {
    refineType(it)
}
