package app.celllocation

import app.geo.Location2
import app.cell.location.CellLocation

/**
 * location is always present; extra may be null.
 */
class LocationBundle(
  val location: Location2,
  val extra: CellLocation?
)
