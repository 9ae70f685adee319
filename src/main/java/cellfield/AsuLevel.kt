package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "AsuLevel".
 */
object AsuLevel : FieldName.CellInfo.LteChannel("AsuLevel")
