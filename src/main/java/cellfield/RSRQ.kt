package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "RSRQ".
 */
object RSRQ : FieldName.CellInfo.LteChannel("RSRQ")
