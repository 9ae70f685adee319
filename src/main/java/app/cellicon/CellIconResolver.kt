package app.cellicon

import app.cell.location.LocationSource
import cell.info.RadioType
import cellfield.FieldName
import printable.Bitmap2

interface CellIconResolver {
    val resolver: Bitmap2
    fun getColorResId(locationSource: LocationSource): Int

    /**
     * getIconResId may return null; both accept a null radio type.
     */
    fun getIconResId(key: FieldName, radioType: RadioType?): Int?
    fun getIconOpacity(key: FieldName, value: RadioType?): Int
}
