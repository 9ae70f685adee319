/*
 * Gives app.item code its own names for four printable types of package text.
 */
package app.item

/**
 * The printable text family, declared in package text.
 */
typealias ItemGroup = text.JoinedPrintable
typealias StringResource = text.StringResource
typealias TextItem = text.TextPrintable
typealias ValueItem = text.ValuePrintable
