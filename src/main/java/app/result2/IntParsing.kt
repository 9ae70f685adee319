/*
 * Parses a cell field's text into an Int and throws IllegalArgumentException on bad input. It has
 * a plain form and an extension form, and the extension's JvmName keeps the two from compiling to
 * the same static signature.
 */
package app.result2

import cellfield.FieldName
import numbers.unwrap

fun parseIntField(s: String?, fieldId: FieldName): Int {
    // Null or non-integer text throws, naming fieldId's class in the message.
    val integer = s?.toIntOrNull()
        ?: throw IllegalArgumentException("${fieldId::class.simpleName} value == null")

    return integer.unwrap()
}

/** The extension form WcdmaCellConverter calls. */
@JvmName("parseIntFieldOf")
fun String?.parseIntField(fieldId: FieldName): Int = parseIntField(this, fieldId)
