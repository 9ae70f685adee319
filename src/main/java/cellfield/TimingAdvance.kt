package cellfield

/**
 * Name is plain "TimingAdvance", unlike GsmSignal.TimingAdvance's "signal_gsm_TimingAdvance".
 */
object TimingAdvance : FieldName.CellInfo.LteChannel("TimingAdvance")
