/*
 * Three-valued sign classification: Positive, Negative or Neutral, with no attached ids or
 * conversions.
 */
package app.polarity

enum class Polarity {
    Positive, Negative, Neutral
}
