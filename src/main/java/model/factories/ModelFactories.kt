/*
 * Thin wrappers that turn strings into tag models and integer resource ids into string resources.
 */
package model.factories

import ui.model.StringResource
import ui.model.TagModel

fun String.toTagModel(): TagModel {
    return TagModel(this)
}

fun Int.fromInt(): StringResource {
    return StringResource(this)
}

/**
 * The JVM name is changed because the extension above also compiles to a static fromInt(int) in
 * this file's class, and the two would clash.
 */
@JvmName("fromResId")
fun fromInt(resId: Int): StringResource = resId.fromInt()
