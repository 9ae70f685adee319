/*
 * Formatter interface with one abstract method; the three other names forward to it, so
 * implementations override formatMessage alone.
 */
package formatting

import text.Bitmap2

/**
 * Makes printable text a String (printing/PrintableFormatter). Callers name the one call
 * formatMessage, format or print, or call the formatter itself.
 */
interface MessageFormatter {
    fun formatMessage(printable: Bitmap2): String

    fun format(printable: Bitmap2): String = formatMessage(printable)

    fun print(printable: Bitmap2): String = formatMessage(printable)

    operator fun invoke(printable: Bitmap2): String = formatMessage(printable)
}
