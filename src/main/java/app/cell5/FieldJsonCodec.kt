/*
 * Writes a list of CellField values as one flat JSON object keyed by field name, and reads such
 * JSON back into fields.
 */
package app.cell5

import cellfield.CellField
import cellfield.FieldName

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import maps.ObjectMap

internal object FieldJsonCodec {
    // Identity fields have their own columns and are left out of the JSON
    private val EXCLUDED_FIELDS = listOf(
        FieldName.Identity.Mcc, FieldName.Identity.Mnc, FieldName.Identity.Cid, FieldName.Identity.Lac
    )

    /**
     * A new Gson is built per call, so nothing is shared between calls.
     */
    private fun createGson(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(ObjectMap::class.java, MapJsonDeserializer())
        return builder.create()
    }

    /**
     * An unknown key makes FieldKeyRegistry.find throw, and the whole parse fails.
     */
    fun parse(json: String): List<CellField> =
        createGson().fromJson(json, HashMap::class.java)
            .map { (k, v) -> FieldKeyRegistry.find(k as String) to v }
            .map { CellField.FACTORY.create(it.first, it.second) }

    /**
     * If two fields share an id, mapOf keeps the last value.
     */
    fun serialize(fields: List<CellField>, exclude: Boolean): String =
        createGson()
            .toJson(mapOf(*(if (exclude) fields.filter { f -> f.id !in EXCLUDED_FIELDS } else fields)
                .map { it.id.name to it.value }.toTypedArray()))
}
