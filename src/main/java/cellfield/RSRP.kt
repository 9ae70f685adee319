package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "RSRP".
 */
object RSRP : FieldName.CellInfo.LteChannel("RSRP")
