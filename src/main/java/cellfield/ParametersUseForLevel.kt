package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "ParametersUseForLevel".
 */
object ParametersUseForLevel : FieldName.CellInfo.LteChannel("ParametersUseForLevel")
