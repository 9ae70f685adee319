/*
 * Maps a field's name string back to its FieldName constant, so the JSON keys written by
 * FieldJsonCodec.serialize can be read by parse. A fixed list of known fields is indexed by name
 * into a map once, and find reads from that map. Any field that serialize may write has to be in
 * the list, or reading that row back fails.
 */
package app.cell5

import cellfield.Bands
import cellfield.CellNote
import cellfield.FieldName
import cellfield.LteBandwidth
import cellfield.LteEarfcn
import cellfield.LtePci
import cellfield.LteRsrq
import cellfield.LteRssi
import cellfield.LteRssnr
import cellfield.LteTimingAdvance
import cellfield.NeighbourCqi
import cellfield.NeighbourEcNo
import cellfield.NeighbourRscp
import cellfield.NeighbourRsrp
import cellfield.NeighbourRsrq
import cellfield.NeighbourRxLev
import cellfield.NeighbourSnr
import cellfield.WcdmaBitErrorRate
import cellfield.WcdmaEcIo
import cellfield.WcdmaLevel
import cellfield.WcdmaRssi

/**
 * Holds no mutable state. FIELD_KEYS must stay declared above KEYS_BY_NAME, since object
 * properties initialize in order and the map is built from the list. The identity fields are
 * listed even though serialize drops them when exclude is true, so JSON written with exclude false
 * still parses.
 */
internal object FieldKeyRegistry {
    /**
     * Lookup ignores order. associateBy keeps the last entry for a repeated name and shadows the
     * earlier one without warning.
     */
    private val FIELD_KEYS = listOf(
        // Radio.Gsm
        FieldName.Radio.Gsm.Rssi,
        FieldName.Radio.Gsm.BitErrorRate,
        FieldName.Radio.Gsm.TimingAdvance,
        FieldName.Radio.Gsm.Arfcn,
        FieldName.Radio.Gsm.Bsic,
        // Radio
        FieldName.Radio.Band,
        // Radio.Wcdma
        FieldName.Radio.Wcdma.Rscp,
        FieldName.Radio.Wcdma.EcNo,
        WcdmaRssi,
        WcdmaBitErrorRate,
        WcdmaEcIo,
        WcdmaLevel,
        // Radio.Lte
        FieldName.Radio.Lte.Rsrp,
        LteRsrq,
        LteRssnr,
        FieldName.Radio.Lte.Cqi,
        LteRssi,
        LteTimingAdvance,
        LteEarfcn,
        LtePci,
        LteBandwidth,
        // Radio.Cdma
        FieldName.Radio.Cdma.Dbm,
        FieldName.Radio.Cdma.EcIo,
        // Network
        FieldName.Network.OperatorName,
        FieldName.Network.OperatorShortName,
        FieldName.Network.NetworkType,
        FieldName.Network.Roaming,
        FieldName.Network.Registered,
        FieldName.Network.DataState,
        FieldName.Network.SimOperator,
        FieldName.Network.CountryIso,
        FieldName.Network.Timestamp,
        // Identity
        FieldName.Identity.Cid,
        FieldName.Identity.Lac,
        FieldName.Identity.Mcc,
        FieldName.Identity.Mnc,
        FieldName.Identity.Psc,
        FieldName.Identity.Channel,
        // Neighbour.Signal
        FieldName.Neighbour.Signal.Strength,
        NeighbourRsrp,
        NeighbourRsrq,
        NeighbourRscp,
        NeighbourEcNo,
        NeighbourRxLev,
        NeighbourSnr,
        NeighbourCqi,
        FieldName.Neighbour.Signal.Level,
        FieldName.Neighbour.Signal.Quality,
        // Neighbour.Position
        FieldName.Neighbour.Position.Distance,
        // Radio.Nr
        FieldName.Radio.Nr.SsRsrp,
        FieldName.Radio.Nr.SsRsrq,
        // Radio.Tdscdma
        FieldName.Radio.Tdscdma.Rscp,
        FieldName.Radio.Tdscdma.Rssi,
        FieldName.Radio.Tdscdma.Uarfcn,
        // Neighbour.Identity
        FieldName.Neighbour.Identity.Cid,
        FieldName.Neighbour.Identity.Lac,
        FieldName.Neighbour.Identity.Mcc,
        FieldName.Neighbour.Identity.Mnc,
        FieldName.Neighbour.Identity.Psc,
        FieldName.Neighbour.Identity.Pci,
        FieldName.Neighbour.Identity.Arfcn,
        FieldName.Neighbour.Identity.Tac,
        Bands,
        CellNote
    )

    /**
     * Keys match case-sensitively, as serialize writes them: "UARFCN" (WCDMA) and "Uarfcn"
     * (TD-SCDMA) are two fields.
     */
    private val KEYS_BY_NAME = FIELD_KEYS.associateBy { it.name }

    /**
     * This is a single map lookup. A name not in FIELD_KEYS, including one that differs only in
     * case, throws IllegalArgumentException with the string in its message, so a failed parse
     * names the offending key.
     */
    fun find(string: String): FieldName = KEYS_BY_NAME[string]
        ?: throw IllegalArgumentException("No mapping for $string")
}
