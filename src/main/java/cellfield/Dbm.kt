package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "Dbm".
 */
object Dbm : FieldName.CellInfo.LteChannel("Dbm")
