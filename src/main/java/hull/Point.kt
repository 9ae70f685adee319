package hull

import app.geo.Location2

/**
 * A point in 2D space
 *
 * @property x The x coordinate
 * @property y The y coordinate
 */
class Point(val location: Location2): Comparable<Point> {
    /**
     * compareTo uses only x, so points with equal x compare equal whatever their y, and sorting
     * keeps their input order.
     */
    val x get() = location.lat
    val y get() = location.lon

    /**
     * Implements the Comparable<Point> interface.
     *
     * @param other Other point to compare
     * @return a negative number, zero or a positive number as the x coordinate
     * of this point is less than, equal to or greater than the x coordinate of [other]
     */
    override operator fun compareTo(other: Point) = x.compareTo(other.x)

    /** Returns a string representation of this Point  */
    override fun toString() = "($x, $y)"
}
