package app.gateway

import app.cell3.CellLocationInfo
import app.celllocation.LocationBundle

/*
 * SessionFactory — абстракция создания пакета.
 */
interface SessionFactory {
    /**
     * Turns one CellLocationInfo into a LocationBundle.
     */
    fun map(cell: CellLocationInfo): LocationBundle
}
