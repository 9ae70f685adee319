package metadata

import db.o_2
import db.p_2
import java.util.LinkedList

class NameResolverImpl(
    private val strings: p_2, private val qualifiedNames: o_2
) : NameResolver {

    /**
     * Follows x() from entry to entry until it yields -1, prepending each name so segments read
     * outermost first.
     */
    private fun getQualifiedNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNameSegments = LinkedList<String>()
        val relativeClassNameSegments = LinkedList<String>()
        var local = false

        var currentIndex = index
        while (currentIndex != -1) {
            val proto = qualifiedNames.u(currentIndex)

            val nameString = strings.u(proto.y())

            when (proto.w()!!) {
                o_2.c_2.c_3.PACKAGE -> packageNameSegments.addFirst(nameString)
                o_2.c_2.c_3.CLASS -> relativeClassNameSegments.addFirst(nameString)
                // A LOCAL entry counts as a class segment but marks the whole name local.
                o_2.c_2.c_3.LOCAL -> {
                    relativeClassNameSegments.addFirst(nameString)
                    local = true
                }
            }

            currentIndex = proto.x()
        }

        return Triple(packageNameSegments, relativeClassNameSegments, local)
    }

    override fun isLocalName(index: Int): Boolean =
            getQualifiedNameParts(index).third

    override fun getQualifiedName(index: Int): String {
        val (packageNameSegments, relativeClassNameSegments) = getQualifiedNameParts(index)

        val relativeClassName = relativeClassNameSegments.joinToString(".")

        // Packages join with "/" and classes with ".", as in "kotlin/collections/Map.Entry". With
        // no package, only the class part is returned.
        return if (packageNameSegments.isNotEmpty())
            packageNameSegments.joinToString("/") + "/" + relativeClassName
        else
            relativeClassName
    }

    override fun getString(index: Int): String = strings.u(index)
}
