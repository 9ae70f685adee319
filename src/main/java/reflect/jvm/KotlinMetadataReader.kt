package reflect.jvm

import ga.a_2
import ga.j0_2
import ga.j_2
import hb.f_2
import hb.i_2
import m9.d_2
import metadata.TypeTableResolver
import kotlin.reflect.KFunction

@Suppress("UNCHECKED_CAST")
fun <R> d_2<out R>.reflect(): KFunction<R>? {
    // Returns null without a Metadata annotation, with an empty d1, or when no function proto is
    // found.
    val metadataAnnotation = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val (strings, packageProto) = metadataAnnotation.d1.takeIf { it.isNotEmpty() }?.let {
        i_2.j(it, metadataAnnotation.d2)
    } ?: return null
    // Only the bit with value 8 of xi is tested.
    val isUnsigned = (metadataAnnotation.xi and 8) != 0
    val version = f_2(metadataAnnotation.mv, isUnsigned)

    val functionProto = j0_2.d(
        this.javaClass,
        packageProto,
        strings,
        TypeTableResolver(packageProto.e0()),
        version,
        LoadFunctionReference
    ) ?: return null

    return j_2(a_2, functionProto) as KFunction<R>
}
