/*
 * Turns printable message trees into display strings. formatMessage dispatches on the concrete
 * printable type, and string resources, joined parts and value wrappers call back into it, so
 * nested printables are formatted before their parent. Unsupported types raise an error.
 */
package printing

import android.content.Context
import message.Bitmap2
import message.DoublePrintable
import message.IntPrintable
import message.JoinedPrintable
import message.MessageFormatter
import message.StringResource
import message.TextPrintable
import message.ValuePrintable

class PrintableFormatter(private val context: Context) : MessageFormatter {
    /**
     * A missing prefix, separator or postfix becomes an empty string, so a join without a
     * separator simply concatenates its parts.
     */
    private fun Bitmap2?.formatOptional() = this?.let { formatMessage(it) } ?: ""

    private fun StringResource.format(): String {
        // A resource without an id formats to an empty string. Arguments that are printables are
        // formatted first and handed to getString as strings.
        val stringResId = id ?: return ""
        return context.getString(stringResId, *args.map { value ->
            when (value) {
                is Bitmap2 -> formatMessage(value)
                else -> value
            }
        }.toTypedArray())
    }

    override fun formatMessage(printable: Bitmap2): String = with(printable) {
        when (this) {
            is TextPrintable -> text
            is IntPrintable -> value.toString()
            is StringResource -> format()
            is DoublePrintable -> (digits?.toInt()?.let { digits ->
                value?.formatDouble(digits)
            } ?: value.toString())
            is JoinedPrintable -> parts.joinToString(
                prefix = prefix.formatOptional(),
                separator = separator.formatOptional(),
                postfix = postfix.formatOptional()
            ) { item -> formatMessage(item) }
            is ValuePrintable -> when {
                // A null value without a fallback reaches the else branch and prints as "null".
                value == null && fallback != null -> formatMessage(fallback)
                value is String -> formatMessage(TextPrintable(value))
                value is Int -> formatMessage(IntPrintable(value))
                value is Double -> formatMessage(DoublePrintable(value, digits = doubleValue))
                else -> value.toString()
            }
            else -> error("Unsupported printable ${javaClass}")
        }
    }

    fun Double.formatDouble(digits: Int) =
        "%.${digits}f".format(this)

}
