/*
 * Pairs a percentage with a level and a flag saying whether it was determined.
 */
package app.mark.check

data class Probability(
    val isDefined: Boolean,
    val percent: Int,
    val level: ProbabilityLevel
) {
    /** The level, under the name the scan notification reads. */
    val probabilityLevel: ProbabilityLevel get() = level

    companion object {

        /**
         * Returns the undetermined value: 0 percent, level Unknown, isDefined false.
         */
        fun unknown()
            : Probability {
            return Probability(
                isDefined = false,
                percent = 0,
                level = ProbabilityLevel.Unknown
            )
        }
    }

    enum class ProbabilityLevel {
        High,
        Low,
        Medium,
        Unknown
    }
}
