/*
 * Labels each located cell as registered, detected or history by checking it against a list of
 * registered ids and a list of detected records. Every input produces exactly one snapshot, in
 * input order, that wraps the cell, its location info and the chosen status.
 */
package cell.mapping

import app.cell3.CellLocationInfo
import app.celllocation.CellSnapshot
import cell.info.CellId
import cell.info.CellRecord
import cell.info.CellStatus
import cellfield.CellField

class CellInfoMapper {

    private fun createCellInfo(cellLocationInfo: CellLocationInfo, cellStatus: CellStatus): CellSnapshot {
        return CellSnapshot(
            cell = cellLocationInfo.cell,
            locationInfo = cellLocationInfo,
            cellVisibility = cellStatus
        )
    }

    fun toCellInfos(
        cells: List<CellLocationInfo>,
        registeredCellIds: List<CellId>,
        detectedCells: List<CellRecord>
    ): List<CellSnapshot> {
        // The checks in the when run in order, so registration outranks detection; a cell that is
        // both in registeredCellIds and matched in detectedCells becomes Registered.
        return cells.map { cellLocationInfo ->
            val status = when {
                isRegistered(cellLocationInfo, registeredCellIds) -> CellStatus.Registered
                isDetected(cellLocationInfo, detectedCells) -> CellStatus.Detected
                else -> CellStatus.History
            }
            createCellInfo(cellLocationInfo, status)
        }
    }

    private fun isRegistered(
        cellLocationInfo: CellLocationInfo,
        registeredCellIds: List<CellId>
    ): Boolean {
        val cellId = cellLocationInfo.cell.cellId

        // Relies on CellId equality and scans the whole list for each cell.
        return registeredCellIds.contains(cellId)
    }

    private fun isDetected(
        cellLocationInfo: CellLocationInfo,
        detectedCells: List<CellRecord>
    ): Boolean {
        return detectedCells.any { isSameCellGroup(cellLocationInfo.cell, it) }
    }

    // Ids whose fields carry no usable values only match when those fields are equal;
    // otherwise cells are compared by their local id.
    private fun isSameCellGroup(a: CellRecord, b: CellRecord): Boolean {
        // For example, two ids whose field lists are both [null, -1] match here even if their
        // local ids differ. If either list holds a real value, the result falls to the local-id
        // comparison.
        return if (a.cellId.toFields() == b.cellId.toFields() && allValuesUnset(a.cellId.toFields()) && allValuesUnset(
                b.cellId.toFields()
            )
        ) {
            true
        } else {
            a.toLocalId() == b.toLocalId()
        }
    }

    private fun allValuesUnset(fields: List<CellField>): Boolean {
        // A field counts as unset when its value is null, -1 or Int.MAX_VALUE. An empty field list
        // returns true, because all on an empty list is true.
        return fields.all { it.normalizedValue in listOf(null, -1, Int.MAX_VALUE) }
    }
}
