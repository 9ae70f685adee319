/*
 * Defines one shared anonymous UserDataKey object, equal only to itself.
 */
package app.holder

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor.UserDataKey

val typeToken: UserDataKey<Any> = object : UserDataKey<Any> {}
