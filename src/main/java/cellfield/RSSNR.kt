package cellfield

/**
 * As an LteChannel it gets no prefix; its name is "RSSNR".
 */
object RSSNR : FieldName.CellInfo.LteChannel("RSSNR")
