/*
 * Maps dashed stroke types to pattern elements; every other type yields null.
 */
package app.map

import j3.l_2
import mapoverlay.StrokeType
import mapoverlay.toStrokeEffect

fun StrokeType.toMapObjects(): List<l_2>? = when (this) {
    is StrokeType.DashedStroke -> pattern.map { it.toStrokeEffect() }
    else -> null
}
