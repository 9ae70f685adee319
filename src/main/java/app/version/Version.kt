/*
 * Holds a binary version whose compatibility is checked against the fixed 1.0.7 constant. A reader
 * builds one from a count-prefixed integer stream.
 */
package app.version

import java.io.DataInputStream
import java.io.InputStream
import metadata.BinaryVersion

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {
    override fun isCompatible(): Boolean {
        return isCompatibleWith(V1_0_7)
    }

    companion object {
        @JvmField
        val V1_0_7: Version = Version(1, 0, 7)
        @JvmField
        val EMPTY = Version()
        fun readFrom(stream: InputStream): Version {
            val input = DataInputStream(stream)
            // The stream holds an int count followed by that many ints, so 3,1,0,7 reads as 1.0.7.
            // A count of zero or less skips the loop and gives an empty version.
            val count = input.readInt()
            val numbers: MutableList<Int> = ArrayList<Int>()
            for (i in 1..count) {
                numbers.add(input.readInt())
            }
            return Version(*numbers.toIntArray())
        }
    }
}
