package app.celldata.model

/** One tick of cell info updates; the label says what caused it. */
data class CellInfoUpdate(val label: String)
