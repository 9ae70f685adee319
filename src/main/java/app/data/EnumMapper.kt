/*
 * Converts LocationSource and RadioType values to their enum names and back, with null mapping to
 * null.
 */
package app.data

import cell.info.RadioType
import cell.model.LocationSource

internal class EnumMapper {
    fun enumToName(source: LocationSource?) = source?.name
    fun kindToName(type: RadioType?) = type?.name

    /**
     * The match is exact and case-sensitive, and an unknown name yields null.
     */
    fun parseEnum(s: String?) = LocationSource.values().let { sources ->
        sources.find { value -> value.name == s }
    }

    fun parseKind(s: String?) = RadioType.values().let { types ->
        types.find { value -> value.name == s }
    }
}
