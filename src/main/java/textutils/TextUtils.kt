package textutils

import model.factories.fromInt
import text.StringResource

/**
 * A string resource id as printable text, in property form.
 */
val Int.fromInt: StringResource get() = fromInt()
