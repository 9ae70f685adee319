/*
 * Couples a cell record with its resolved location, with equality and hashing over both parts.
 */
package app.cell.location

import cell.info.CellRecord

class CellWithLocation(val cell: CellRecord, val location: CellLocation) {

  override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      } else if (other !is CellWithLocation) {
          return false
      } else {
          if (cell != other.cell) {
              return false
          } else if (location != other.location) {
              return false
          }
          return true
      }
  }

  /**
   * Combines the hashes as cell hash * 31 + location hash, which stays consistent with equals
   * comparing both fields.
   */
  override fun hashCode(): Int {
      return cell.hashCode() * 31 + location.hashCode()
  }

  override fun toString(): String {
      return "CellWithLocation(cell=$cell, location=$location)"
  }
}
