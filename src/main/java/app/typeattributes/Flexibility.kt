/*
 * Three constants; JavaTypeAttributes defaults its flexibility to INFLEXIBLE.
 */
package app.typeattributes

/**
 * @see app.typeattributes.JavaTypeAttributes
 */
enum class Flexibility {
  INFLEXIBLE,
  FLEXIBLE_UPPER_BOUND,
  FLEXIBLE_LOWER_BOUND
}
