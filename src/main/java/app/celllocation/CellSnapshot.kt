/*
 * Pairs a cell record with its location info and visibility; location counts as available when
 * hasApprovedCells() is true.
 */
package app.celllocation

import cell.info.CellRecord
import cell.info.CellStatus
import app.cell3.CellLocationInfo

class CellSnapshot(
  val cell: CellRecord,
  val locationInfo: CellLocationInfo,
  val cellVisibility: CellStatus
) {

  fun isLocationAvailable() = locationInfo.hasApprovedCells()
}
