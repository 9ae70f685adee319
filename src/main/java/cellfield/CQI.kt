package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "CQI".
 */
object CQI : FieldName.CellInfo.LteChannel("CQI")
