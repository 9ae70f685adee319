package app.celllocation

import app.geo.Location2
import app.cell.location.CellLocation

/**
 * simpleLocation is always present; extra may be null.
 */
class LocationBundle(
  val simpleLocation: Location2,
  val extra: CellLocation?
)
