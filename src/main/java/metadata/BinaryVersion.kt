/*
 * Models a dotted binary version of any length. The first three numbers are exposed as major,
 * minor and patch, with -1 when a number is absent, and any further numbers take part only in
 * equality and hashing. Subclasses decide isCompatible and can build it on isCompatibleWith
 * against a reference version.
 */
package metadata

abstract class BinaryVersion(vararg val numbers: Int) {
    val major: Int = numbers.getOrNull(0) ?: -1
    val minor: Int = numbers.getOrNull(1) ?: -1
    val patch: Int = numbers.getOrNull(2) ?: -1

    private val extraNumbers: List<Int> = if (numbers.size > 3) numbers.asList().subList(3, numbers.size).toList() else emptyList()

    abstract fun isCompatible(): Boolean

    /**
     * Compares major, then minor, then patch, so 1.4.0 is at least 1.3.9 and at least 1.4.0, but
     * not at least 1.4.1.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean = this.major > major || (this.major == major &&
            (this.minor > minor || (this.minor == minor &&
                    this.patch >= patch)))

    fun isAtLeast(version: BinaryVersion): Boolean = isAtLeast(version.major, version.minor, version.patch)

    /**
     * A major of 0 needs ourVersion to be 0 too, with an exactly equal minor. Otherwise the majors
     * must match and this minor may not exceed ourVersion's: 1.2 is compatible with 1.5, while 1.6
     * is not.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean {
        if (major == 0) {
            return ourVersion.major == 0 && minor == ourVersion.minor
        }
        return major == ourVersion.major && minor <= ourVersion.minor
    }

    override fun equals(other: Any?): Boolean =
            other != null && javaClass == other.javaClass
                    && major == (other as BinaryVersion).major
                    && minor == other.minor
                    && patch == other.patch
                    && extraNumbers == other.extraNumbers

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    /**
     * Stops at the first -1, so 2.-1.5 prints as "2". A leading -1 or an empty array gives
     * "unknown".
     */
    override fun toString(): String {
        val versions = numbers.takeWhile { it != -1 }
        return if (versions.isEmpty()) "unknown" else versions.joinToString(".")
    }

    companion object
}
