package app.gateway

import app.cell3.CellLocationInfo
import app.celllocation.LocationBundle

/*
 * The main location of a checked cell (CellLocationMapper): its centre and radius, and the
 * approved location they come from, if any.
 */
interface SessionFactory {
    /**
     * Turns one CellLocationInfo into a LocationBundle.
     */
    fun map(cell: CellLocationInfo): LocationBundle
}
