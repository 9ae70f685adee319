/*
 * A Gson deserializer that turns a JSON tree into plain values: objects become ObjectMap, arrays
 * become lists, primitives become Boolean, String, Int or Double, and JSON null becomes null.
 */
package app.cell5

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import maps.ObjectMap

internal class MapJsonDeserializer : JsonDeserializer<Map<String, Any>> {
    private fun JsonElement.toJavaValue(): Any? = when {
        isJsonObject -> this.asJsonObject.entrySet()
            .associateTo(ObjectMap<String, Any?>()) { it.key to it.value.toJavaValue() }

        isJsonArray -> this.asJsonArray.map { it.toJavaValue() }
        isJsonPrimitive -> {
            val primitive = this.asJsonPrimitive
            // Example: 4.0 becomes Int 4, while 2.5 truncates to 2, fails the comparison and stays
            // a Double.
            when {
                primitive.isBoolean -> primitive.asBoolean
                primitive.isString -> primitive.asString
                // Whole numbers become Int, everything else Double
                primitive.isNumber -> primitive.asNumber?.let { number ->
                    if (number.toDouble() == number.toInt().toDouble()) number.toInt() else number.toDouble()
                }

                else -> null
            }
        }

        else -> null
    }

    /**
     * The cast checks only for a Map: a top-level array or scalar throws ClassCastException, and
     * JSON null yields null.
     */
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Map<String, Any>? =
        json.toJavaValue() as Map<String, Any>?
}
