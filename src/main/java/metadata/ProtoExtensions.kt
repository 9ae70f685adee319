/*
 * Reads protobuf extensions and returns null when they are absent. The single-value form checks
 * hasExtension first, and the repeated form returns null for any index at or past
 * getExtensionCount.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage as d_2
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension as f_2

fun <M : d_2<M>, T> d_2<M>.getExtensionOrNull(extension: f_2<M, T>): T? =
        if (hasExtension(extension)) getExtension(extension) else null

fun <M : d_2<M>, T> d_2<M>.getExtensionOrNull(
        extension: f_2<M, List<T>>,
        index: Int): T? =
        if (index < getExtensionCount(extension)) getExtension(extension, index) else null
