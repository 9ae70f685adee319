package cellfield

/**
 * Inherits the GsmSignal prefixes, so its name reads "signal_gsm_CdmaDbm".
 */
object CdmaDbm : FieldName.Signal.GsmSignal("CdmaDbm")
