package mapoverlay

sealed class StrokeType {
    object SolidStroke : StrokeType()

    data class Dashed(val pattern: List<PatternSegment>) : StrokeType() {
        sealed class PatternSegment {
            data class Dash(val length:Float) : PatternSegment()
            data class Gap(val length:Float) : PatternSegment()
        }
    }

    /** The dashed stroke under the name the map delegate matches. */
    typealias DashedStroke = Dashed

    companion object {
        /**
         * Builds a two-segment pattern, dash first and then gap. For example, create(10, 5) gives
         * Dash(10f), Gap(5f).
         */
        fun create(dashLength: Int, gapLength: Int): Dashed {
            return Dashed(
                    listOf(
                            Dashed.PatternSegment.Dash(dashLength.toFloat()),
                            Dashed.PatternSegment.Gap(gapLength.toFloat()),
                    )
            )
        }
    }
}
