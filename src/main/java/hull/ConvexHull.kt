package hull

/**
 * Convex Hull generator using the monotone chain algorithm.
 */
class ConvexHull {
    /**
     * Test if 3 points are a counter-clockwise turn
     * @param a first point
     * @param b second point
     * @param c third point
     * @return true if there is a counter-clockwise turn
     */
    private fun isCounterClockwise(a: Point, b: Point, c: Point) = (b.x - a.x)*(c.y - a.y) > (b.y - a.y)*(c.x - a.x)

    /**
     * Compute the convex hull of a set of points
     * @param p an array of points
     * @return a convex hull list containing the vertices on the hull
     */
    fun convexHull(p: Array<Point>): List<Point> {
        if (p.isEmpty()) return emptyList()
        // Sorts the caller's array in place, by x and then by y, as the monotone chain needs.
        p.sortWith(compareBy({ it.x }, { it.y })) // sort
        //build the lower hull
        val h = mutableListOf<Point>()
        for (i in p.indices) {
            //test if next point creates a counter clockwise
            while (h.size >= 2 && !isCounterClockwise(h[h.size - 2], h[h.size - 1], p[i]))
                h.removeAt(h.size - 1)  //remove top if not counter clockwise
            h.add(p[i])
        }
        //build the upper hull
        // the points of the lower hull are never removed again
        val minSize = h.size + 1
        // Starts at p.size - 2 because the last sorted point already ends the lower hull.
        for (i in p.size - 2 downTo 0) {
            //test if next point creates a counter clockwise
            while (h.size >= minSize  && !isCounterClockwise(h[h.size - 2], h[h.size - 1], p[i]))
                h.removeAt(h.size - 1)  //remove top if not counter clockwise
            h.add(p[i])
        }
        // The upper pass ends by adding p[0], which already starts the list, so the last entry is
        // dropped.
        h.removeAt(h.size - 1)  //remove the duplicate point
        return h
    }
}
