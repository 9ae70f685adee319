/*
 * Two alpha values for list icons.
 */
package resources

/**
 * Opacities of a list icon (IconItem.IconModel.opacity): a source icon with a location is opaque,
 * one without is dimmed.
 */
object IconAlpha {
    const val Opaque = 1f
    /**
     * 0.3f leaves the icon 30% opaque.
     */
    const val Transparent = 0.3f
}
