package model.factories

import ui.model.StringResource
import ui.model.TagModel

/**
 * Wraps the receiver string unchanged; the Int helper wraps a resource id the same way.
 */
fun String.asTag(): TagModel {
    return TagModel(this)
}

fun Int.asText(): StringResource {
    return StringResource(this)
}
