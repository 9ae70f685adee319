package cell.model

/**
 * app/cell5 names the CellLocation row (the Room entity) by its entity name.
 */
typealias CellLocationDto = CellLocation
