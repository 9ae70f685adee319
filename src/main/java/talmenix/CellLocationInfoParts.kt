package talmenix

import app.cell3.CellLocationInfo

/**
 * The check results of a checked cell, as the verification destructures it.
 */
internal operator fun CellLocationInfo.component1() = cellCheckResults
