package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "RSSI".
 */
object RSSI : FieldName.CellInfo.LteChannel("RSSI")
