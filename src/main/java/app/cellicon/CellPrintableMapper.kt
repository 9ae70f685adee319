/*
 * Declares factories of Bitmap2 printables for markers, towers, cells, cell lines, polygons and
 * cell flags. Only the marker, tower and polygon variants accept null input.
 */
package app.cellicon

import app.cell.location.LocationSource
import cell.info.CellFlag
import cell.info.CellId
import cell.info.CellRecord
import cell.info.RadioType
import printable.Bitmap2

interface CellPrintableMapper {

    fun getPrintableForMarker(radioType: RadioType?): Bitmap2
    fun getPrintableForTower(radioType: RadioType?): Bitmap2
    fun getPrintableForCell(cell: CellRecord): Bitmap2
    fun getPrintableForCellLine(cellId: CellId): Bitmap2
    fun getPrintableForPolygon(locationSource: LocationSource?): Bitmap2
    fun getPrintableForCellFlag(cellFlag: CellFlag): Bitmap2
}
