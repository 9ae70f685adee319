/*
 * Gives app.text code its own names for four types of package text.
 */
package app.text

/**
 * The printable text family, declared in package text.
 */
typealias TextModel = text.Bitmap2
typealias StringResource = text.StringResource
typealias PlainText = text.TextPrintable
typealias JoinedText = text.JoinedPrintable
