/*
 * Re-exports text printables under the printable package's names; Printable is Bitmap2 itself.
 */
package printable

/**
 * The printable text family, declared in package text.
 */
typealias Bitmap2 = text.Bitmap2
typealias Printable = text.Bitmap2
typealias StringResource = text.StringResource
typealias LiteralText = text.TextPrintable
typealias BulletedList = text.JoinedPrintable
