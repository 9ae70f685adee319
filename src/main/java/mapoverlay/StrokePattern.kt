package mapoverlay

import j3.g_2
import j3.h_2
import j3.l_2

/**
 * Converts a [StrokeType.Dashed.PatternSegment] to the map's pattern item.
 *
 * @return The corresponding pattern item for the [StrokeType.Dashed.PatternSegment].
 */
fun StrokeType.Dashed.PatternSegment.toStrokeEffect(): l_2 = when(this) {
    is StrokeType.Dashed.PatternSegment.Dash -> g_2(length)
    is StrokeType.Dashed.PatternSegment.Gap -> h_2(length)
}
