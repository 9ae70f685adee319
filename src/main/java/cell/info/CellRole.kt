/*
 * Maps a numeric connection status to a cell role by id; fromId throws when no role has that id,
 * e.g. 3.
 */
package cell.info

enum class CellRole(val id: Int) {
    None(0),
    PrimaryServing(1),
    SecondaryService(2),
    Unknown(Int.MAX_VALUE);

    companion object {
        fun fromId(id: Int) = values().first { it.id == id }

        /** A cell's connection status (CellInfo.CONNECTION_*). */
        fun fromConnectionStatus(status: Int) = fromId(status)
    }
}
