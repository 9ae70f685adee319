package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "CqiTableIndex".
 */
object CqiTableIndex : FieldName.CellInfo.LteChannel("CqiTableIndex")
