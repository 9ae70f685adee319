/*
 * Both functions wrap the given string, unchanged, in a TextName qualifier.
 */
package text.names

fun createName(name: String): TextName {
    return TextName(name)
}

fun createValue(name: String): TextName {
    return TextName(name)
}
