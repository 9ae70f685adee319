package measure

/**
 * Sizes of what the map draws.
 */
object Dp {
    /**
     * The radius in meters of a detection point's circle: the fix's accuracy, at most [maxRadius],
     * so a rough fix does not cover the map.
     */
    fun radiusForAccuracy(accuracy: Float, maxRadius: Float): Float = accuracy.coerceAtMost(maxRadius)
}
