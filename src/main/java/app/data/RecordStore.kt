/*
 * Declares a store for adding CellDetectionLocationDto records and reading all of them or only
 * those since a given time.
 */
package app.data

import cell.model.CellDetectionLocationDto
import j8.r_2

interface RecordStore {
    fun add(dto: CellDetectionLocationDto)
    fun getAll(): r_2<List<CellDetectionLocationDto>>
    fun getSince(since: Long): r_2<List<CellDetectionLocationDto>>
}
