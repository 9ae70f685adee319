package cellfield

/**
 * The NR cell's frequency bands, a field of their own.
 */
object Bands : FieldName.Network.Rsrp("Nr_Bands")
