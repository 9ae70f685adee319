/*
 * Resolves indices from serialized Kotlin metadata into strings and class names, backed by a
 * string table and a qualified name table. Each qualified name entry holds a short name index into
 * the string table and the index of its parent entry. A full name is rebuilt by walking parents
 * until -1. Package segments are then joined with slashes and class segments with dots.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable
import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind

class NameResolverImpl(
    private val strings: StringTable, private val qualifiedNames: QualifiedNameTable
) : NameResolver {

    /**
     * Prepends each segment while walking from the leaf to the root, so the lists read outermost
     * first. For example, entries Inner -> Outer -> pkg give packages [pkg] and classes [Outer,
     * Inner]. A LOCAL segment anywhere on the chain marks the whole name as local, and a missing
     * kind throws through !!.
     */
    private fun getQualifiedNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNameSegments = LinkedList<String>()
        val relativeClassNameSegments = LinkedList<String>()
        var local = false

        var currentIndex = index
        while (currentIndex != -1) {
            val proto = qualifiedNames.getQualifiedName(currentIndex)

            val nameString = strings.getString(proto.shortName)

            when (proto.kind!!) {
                Kind.PACKAGE -> packageNameSegments.addFirst(nameString)
                Kind.CLASS -> relativeClassNameSegments.addFirst(nameString)
                Kind.LOCAL -> {
                    relativeClassNameSegments.addFirst(nameString)
                    local = true
                }
            }

            currentIndex = proto.parentQualifiedName
        }

        return Triple(packageNameSegments, relativeClassNameSegments, local)
    }

    override fun isLocalClassName(index: Int): Boolean =
            getQualifiedNameParts(index).third

    /**
     * Packages [kotlin, collections] with classes [Map, Entry] yield kotlin/collections/Map.Entry.
     * Without package segments, only Map.Entry is returned.
     */
    override fun getQualifiedClassName(index: Int): String {
        val (packageNameSegments, relativeClassNameSegments) = getQualifiedNameParts(index)

        val relativeClassName = relativeClassNameSegments.joinToString(".")

        return if (packageNameSegments.isNotEmpty())
            packageNameSegments.joinToString("/") + "/" + relativeClassName
        else
            relativeClassName
    }

    override fun getString(index: Int): String = strings.getString(index)
}
