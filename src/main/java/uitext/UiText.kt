/*
 * Lets uitext code use text.Bitmap2 and text.StringResource under local names.
 */
package uitext

/**
 * The printable text family, declared in package text.
 */
typealias UiText = text.Bitmap2
typealias StringResource = text.StringResource
