/*
 * Declares a store of CellLocation entries with pending, full and time-filtered queries, and an
 * update method.
 */
package app.data

import cell.model.CellLocation
import j8.r_2

interface EntryStore {
    fun getPending(): r_2<List<CellLocation>>
    fun getEntries(): r_2<List<CellLocation>>
    fun update(location: CellLocation)
    fun getEntriesSince(since: Long): r_2<List<CellLocation>>
}
