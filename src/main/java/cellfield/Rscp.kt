package cellfield

/**
 * Inherits the CdmaSignal prefixes, so its name reads "signal_cdma_Rscp".
 */
object Rscp : FieldName.Signal.CdmaSignal("Rscp")
