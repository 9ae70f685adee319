/*
 * Maps a level from 0 to 4 to a named signal level; any other id except Int.MAX_VALUE makes fromId
 * throw.
 */
package cell.info

enum class SignalLevel(val id: Int) {
    Invalid(Int.MAX_VALUE),
    Great(4),
    Good(3),
    Moderate(2),
    Poor(1),
    NoneOrUnknown(0);

    companion object {
        fun fromId(id: Int) = values().first { it.id == id }

        /** A signal strength's level (0-4). */
        fun fromLevel(level: Int) = fromId(level)
    }

}
