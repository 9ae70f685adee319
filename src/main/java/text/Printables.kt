/*
 * Defines the sealed printable-text family that UI code builds and a MessageFormatter turns into a
 * String. format only hands the value to the formatter, so all the rendering rules live in the
 * formatter. Because the class is sealed, the formatter's when can cover every shape without an
 * else, and a new subclass prints only once that when handles it.
 */
package text

import formatting.MessageFormatter

/**
 * Text for a screen, a notification or a dialog, made a String by a MessageFormatter
 * (printing/PrintableFormatter, whose `when` knows each shape below). Callers also name it
 * Printable, UiText, TextModel and, in other packages, Bitmap2.
 */
sealed class Bitmap2 {
    /**
     * Every subclass prints the same way through this one call, whatever its shape.
     */
    fun format(printer: MessageFormatter): String = printer.formatMessage(this)
}

/** Literal text (also TextBitmap, StringText, PlainText, LiteralText, TextItem, TagModel). */
data class TextPrintable(val text: String) : Bitmap2()

/** A whole number, printed as it is. */
data class IntPrintable(val value: Int) : Bitmap2()

/** A string resource with its format arguments; printable arguments are formatted first. */
data class StringResource(val id: Int?, val args: List<Any?> = emptyList()) : Bitmap2()

/** A number with the given count of decimal digits, or printed as it is without one. */
data class DoublePrintable(val value: Double?, val digits: Int? = null) : Bitmap2()

/** Parts joined with an optional separator, prefix and postfix (also JoinedText, ItemGroup, BulletedList). */
data class JoinedPrintable(
    val parts: List<Bitmap2>,
    val separator: Bitmap2? = null,
    val prefix: Bitmap2? = null,
    val postfix: Bitmap2? = null,
) : Bitmap2()

/**
 * A field value of any type, or fallback when it is null; doubleValue is the count of decimal
 * digits for a Double (also ValueItem).
 */
data class ValuePrintable(val value: Any?, val fallback: Bitmap2? = null, val doubleValue: Int? = null) : Bitmap2()

/**
 * These aliases are the same types, so values under any of these names mix freely.
 */
typealias Printable = Bitmap2
typealias TextBitmap = TextPrintable
typealias StringText = TextPrintable
typealias MessageFormatter = formatting.MessageFormatter
