/*
 * Serializable line-and-column pair with value equality; origin has both line and column set to
 * -1.
 */
package app.location

import java.io.Serializable

class Position(private val line: Int, private val column: Int) : Serializable {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is Position -> line == other.line && column == other.column
        else -> false
    }

    override fun hashCode() = line * 31 + column
    override fun toString() = "Position(line=$line, column=$column)"

    companion object {
        val origin = Position(line = -1, column = -1)
    }
}
