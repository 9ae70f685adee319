/*
 * Declares a data source with a total and three global list queries, plus per-cell queries and
 * saves for locations, cell locations and location sources. Each getter returns an r_2-wrapped
 * result, and each save method pairs a CellRecord with the value to store.
 */
package app.data

import app.cell.location.CellWithLocation
import app.geo.Location2
import app.cell.location.LocationSource
import app.cell.location.CellLocation
import cell.info.CellId
import cell.info.CellRecord
import cell.model.CellDetectionLocation
import cell.model.CellNotFoundInSource
import j8.r_2

interface DataSource {
    fun getTotal(): r_2<Int>
    fun getCategories(): r_2<List<CellDetectionLocation>>
    fun getPlaces(): r_2<List<CellNotFoundInSource>>
    fun getTags(): r_2<List<CellWithLocation>>

    fun getRecords(cellId: CellId): r_2<List<Location2>>
    fun getNotes(cellId: CellId): r_2<List<CellLocation>>
    fun getLabels(cellId: CellId): r_2<List<LocationSource>>
    fun saveRecord(record: CellRecord, location: Location2)
    fun saveNote(record: CellRecord, note: CellLocation)
    fun saveLabel(record: CellRecord, label: LocationSource)
}
