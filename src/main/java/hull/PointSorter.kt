/*
 * Orders points by angle around the lowest point. A fold picks the point with the smallest y, with
 * ties going to the smaller x, and the sort compares each pair by the sign of a cross product
 * taken from that origin. Collinear pairs are ordered by y, then x.
 */
package hull

/**
 * Helper class for sorting points
 *
 * @constructor Create empty Point sorter
 */
class PointSorter
{
    private fun lowestPoint(points: Collection<Point>) =
        points.fold<Point, Point?>(null) { lowest, current ->
            if (lowest == null || compareByYThenX(current, lowest) < 0)
                current
            else
                lowest
        }

    private fun compareByYThenX(a: Point, b: Point) =
        when {
            a.y < b.y -> -1
            a.y > b.y -> 1
            a.x < b.x -> -1
            a.x > b.x -> 1
            else -> 0
        }

    private fun orientation(origin: Point?, p1: Point, p2: Point): Int {
        // Cross product of vectors origin->p1 and origin->p2
        if (null == origin) return 0
        val v1x = p1.x - origin.x
        val v1y = p1.y - origin.y
        val v2x = p2.x - origin.x
        val v2y = p2.y - origin.y
        val cross = (v1x * v2y) - (v2x * v1y)

        return when {
            cross < 0 -> -1
            cross > 0 -> 1
            else -> 0
        }
    }

    // p1 and p2 are swapped so that p1 sorts later when it lies counter-clockwise of p2: origin
    // (0,0), p1 (1,1) and p2 (1,0) give cross 1, so (1,0) comes first.
    private fun compareByAngle(origin: Point?, p1: Point, p2: Point) =
        orientation(origin, p2, p1).let { orientation ->
            if (orientation == 0) compareByYThenX(p1, p2) else orientation
        }

    fun sortByAngle(points: Collection<Point>) =
        lowestPoint(points).let { origin ->
            points.sortedWith { p1, p2 -> compareByAngle(origin, p1, p2) }
        }
}
