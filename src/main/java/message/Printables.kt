/*
 * Re-exports the text package's printable types and formatting's formatter under the message
 * package, so its callers need no imports from either package.
 */
package message

/**
 * The printable text family, declared in package text; the formatter is formatting.MessageFormatter.
 */
typealias Bitmap2 = text.Bitmap2
typealias TextPrintable = text.TextPrintable
typealias IntPrintable = text.IntPrintable
typealias StringResource = text.StringResource
typealias DoublePrintable = text.DoublePrintable
typealias JoinedPrintable = text.JoinedPrintable
typealias ValuePrintable = text.ValuePrintable
typealias MessageFormatter = formatting.MessageFormatter
