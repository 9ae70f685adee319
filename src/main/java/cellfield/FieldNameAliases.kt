/*
 * Maps outside names onto the leaf objects. Many aliases share one leaf, so fields with different
 * names here can be the same object, with the same name string, and compare equal.
 */
package cellfield

/*
 * Names that callers outside the hierarchy give the top-level leaves: app/cellular (…Field, Cqi,
 * Rsrp, …), app/cell5 (Lte…, Wcdma…, Neighbour…, CellNote) and app/cellcheck (…ExtraField).
 */
typealias AsuLevel = Speed
typealias AsuLevelField = Speed
/**
 * Dbm and DbmField are Quality, named Dbm. LteEarfcn and SeventhExtraField are that same object.
 */
typealias Dbm = Quality
typealias DbmField = Quality
typealias LevelField = Level
typealias SignalLevelField = Level
typealias RscpField = Lac
/**
 * Cqi is Altitude, named CQI. WcdmaBitErrorRate and SecondExtraField are that same object.
 */
typealias Cqi = Altitude
typealias Rsrp = Frequency
typealias Rsrq = Bandwidth
typealias Rssnr = Cid
typealias CqiTableIndex = Count
typealias TimingAdvance = Other

/**
 * The WCDMA and LTE aliases reuse the shared leaves. For example, WcdmaRssi is Speed and reports
 * the name AsuLevel.
 */
typealias WcdmaRssi = Speed
typealias WcdmaBitErrorRate = Altitude
typealias WcdmaEcIo = Count
typealias WcdmaLevel = Level
typealias LteRsrq = Bandwidth
typealias LteRssnr = Cid
typealias LteRssi = Rssi
typealias LteTimingAdvance = Other
typealias LteEarfcn = Quality
typealias LtePci = Carrier
/**
 * LteBandwidth is Frequency, the same object as Rsrp, so its name is RSRP.
 */
typealias LteBandwidth = Frequency
/**
 * The neighbour aliases land on leaves with GsmSignal prefixes. For example, NeighbourRsrp is
 * Heading, named signal_gsm_CdmaDbm.
 */
typealias NeighbourRsrp = Heading
typealias NeighbourRsrq = Ber
typealias NeighbourRscp = Duration
typealias NeighbourEcNo = Score
typealias NeighbourRxLev = Time
typealias NeighbourSnr = Tower
typealias NeighbourCqi = Plmn
/**
 * CellNote is Lac, as is RscpField, so both carry the name signal_cdma_Rscp.
 */
typealias CellNote = Lac

/**
 * The eighteen ExtraField aliases name eighteen different objects, so no two compare equal. Lac
 * and Bands have no extra alias.
 */
typealias FirstExtraField = Speed
typealias SecondExtraField = Altitude
typealias ThirdExtraField = Heading
typealias FourthExtraField = Ber
typealias FifthExtraField = Duration
typealias SixthExtraField = Count
typealias SeventhExtraField = Quality
typealias EighthExtraField = Score
typealias NinthExtraField = Time
typealias TenthExtraField = Tower
typealias EleventhExtraField = Plmn
typealias TwelfthExtraField = Level
typealias ThirteenthExtraField = Carrier
typealias FourteenthExtraField = Frequency
typealias FifteenthExtraField = Bandwidth
typealias SixteenthExtraField = Rssi
typealias SeventeenthExtraField = Cid
typealias EighteenthExtraField = Other
