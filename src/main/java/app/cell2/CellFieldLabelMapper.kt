/*
 * Maps each cell field, radio type and location source to a display resource from CellFieldRes,
 * for the CellIconResolver interface. getIconOpacity and getIconResId each switch on the
 * FieldName, and for a few fields they also check whether the radio type is LTE. getColorResId
 * picks a colour from the location source alone. resolver supplies a text bitmap holding a dash.
 * Nothing is stored between calls, so each call is a lookup that can be made in any order.
 */
package app.cell2

import app.cell.location.LocationSource
import app.cellicon.CellIconResolver
import cell.info.RadioType
import cellfield.Altitude
import cellfield.Bands
import cellfield.Bandwidth
import cellfield.Ber
import cellfield.Carrier
import cellfield.Cid
import cellfield.Count
import cellfield.Duration
import cellfield.FieldName
import cellfield.FieldName.Meta
import cellfield.FieldName.Network.Bid
import cellfield.FieldName.Network.Cell
import cellfield.FieldName.Network.Mcc
import cellfield.FieldName.Network.Operator
import cellfield.FieldName.Network.Pci
import cellfield.FieldName.Network.Rsrp
import cellfield.FieldName.Network.Technology
import cellfield.FieldName.Site.Neighbour
import cellfield.FieldName.Site.Sector
import cellfield.FieldName.Site.Timing
import cellfield.FieldName.Status
import cellfield.Frequency
import cellfield.Heading
import cellfield.Lac
import cellfield.Level
import cellfield.Other
import cellfield.Plmn
import cellfield.Quality
import cellfield.Rssi
import cellfield.Score
import cellfield.Speed
import cellfield.Time
import cellfield.Tower
import text.Bitmap2
import text.TextBitmap

/**
 * Holds no fields, so a single instance can serve any number of lookups.
 */
class CellFieldLabelMapper : CellIconResolver {

    /**
     * A null radioType falls into the else branches below, so it is treated the same as any
     * non-LTE radio type.
     */
    override fun getIconOpacity(fieldId: FieldName, radioType: RadioType?): Int = when (fieldId) {
        Meta.Visibility -> CellFieldRes.visibilityOpacity
        Meta.Provider -> CellFieldRes.providerOpacity
        // Source and Timestamp are the fields whose opacity depends on radio type: Meta.Source
        // with RadioType.LTE yields sourceLteOpacity, while any other radio type or null yields
        // sourceOpacity.
        Meta.Source -> when (radioType) {
            RadioType.LTE -> CellFieldRes.sourceLteOpacity
            else -> CellFieldRes.sourceOpacity
        }
        Meta.Timestamp -> when (radioType) {
            RadioType.LTE -> CellFieldRes.timestampLteOpacity
            else -> CellFieldRes.timestampOpacity
        }
        Technology.Rssi -> CellFieldRes.technologyRssiOpacity
        Technology.Rsrq -> CellFieldRes.technologyRsrqOpacity
        Bid.Longitude -> CellFieldRes.longitudeOpacity
        Bid.Latitude -> CellFieldRes.latitudeOpacity
        Rsrp.Ecno -> CellFieldRes.ecnoOpacity
        Rsrp.Rscp -> CellFieldRes.rscpOpacity
        Bands -> CellFieldRes.bandsOpacity
        Operator -> CellFieldRes.operatorOpacity
        Cell.Id -> CellFieldRes.cellIdOpacity
        Cell.Lac -> CellFieldRes.cellLacOpacity
        Cell.Psc -> CellFieldRes.pscOpacity
        Cell.Uarfcn -> CellFieldRes.uarfcnOpacity
        Cell.Bsic -> CellFieldRes.bsicOpacity
        Speed -> CellFieldRes.speedOpacity
        Altitude -> CellFieldRes.altitudeOpacity
        Heading -> CellFieldRes.headingOpacity
        Rssi -> CellFieldRes.rssiOpacity
        Ber -> CellFieldRes.berOpacity
        Duration -> CellFieldRes.durationOpacity
        Count -> CellFieldRes.countOpacity
        Quality -> CellFieldRes.qualityOpacity
        Score -> CellFieldRes.scoreOpacity
        // Level and Sector.Height share one opacity, and Sector.Tilt further down reuses
        // qualityOpacity, so changing either of those resources also changes the fields paired
        // with it.
        Level, Sector.Height -> CellFieldRes.levelOpacity
        Time -> CellFieldRes.timeOpacity
        Status.Registered -> CellFieldRes.registeredOpacity
        Status.Detected -> CellFieldRes.detectedOpacity
        Status.History -> CellFieldRes.historyOpacity
        Status.Ber -> CellFieldRes.statusBerOpacity
        Status.Rxlev -> CellFieldRes.rxlevOpacity
        Status.Snr -> CellFieldRes.snrOpacity
        Status.Cqi -> CellFieldRes.cqiOpacity
        Status.Rat -> CellFieldRes.ratOpacity
        Status.Band -> CellFieldRes.bandOpacity
        Meta.Accuracy -> CellFieldRes.accuracyOpacity
        Meta.Range -> CellFieldRes.rangeOpacity
        Sector.Azimuth -> CellFieldRes.azimuthOpacity
        Tower -> CellFieldRes.towerOpacity
        Plmn -> CellFieldRes.plmnOpacity
        Carrier -> CellFieldRes.carrierOpacity
        Frequency -> CellFieldRes.frequencyOpacity
        Bandwidth -> CellFieldRes.bandwidthOpacity
        Cid -> CellFieldRes.cidOpacity
        Lac -> CellFieldRes.lacOpacity
        Sector.Tilt -> CellFieldRes.qualityOpacity
        Neighbour.Count -> CellFieldRes.neighbourCountOpacity
        Pci.Tac -> CellFieldRes.tacOpacity
        Pci.Earfcn -> CellFieldRes.earfcnOpacity
        Mcc.Mnc -> CellFieldRes.mncOpacity
        Mcc.Sid -> CellFieldRes.sidOpacity
        Mcc.Nid -> CellFieldRes.nidOpacity
        Timing.Offset -> CellFieldRes.offsetOpacity
        Timing.Drift -> CellFieldRes.driftOpacity
        Timing.Jitter -> CellFieldRes.jitterOpacity
        Timing.Skew -> CellFieldRes.skewOpacity
        Timing.Delay -> CellFieldRes.delayOpacity
        Timing.Lag -> CellFieldRes.lagOpacity
        Timing.Gap -> CellFieldRes.gapOpacity
        Timing.Span -> CellFieldRes.spanOpacity
        Other -> CellFieldRes.otherOpacity
    }

    /**
     * Returns null for fields that are drawn without an icon, so callers must handle a missing
     * icon. Timestamp ignores radio type here, so Meta.Source is the only field that picks an LTE
     * variant of its icon.
     */
    override fun getIconResId(fieldId: FieldName, radioType: RadioType?): Int? = when (fieldId) {
        Meta.Visibility -> CellFieldRes.visibilityIcon
        Meta.Provider -> CellFieldRes.providerIcon
        Meta.Source -> when (radioType) {
            RadioType.LTE -> CellFieldRes.sourceLteIcon
            else -> CellFieldRes.sourceIcon
        }
        Meta.Timestamp -> CellFieldRes.timestampIcon
        Technology.Rssi -> CellFieldRes.technologyRssiIcon
        Technology.Rsrq -> CellFieldRes.technologyRsrqIcon
        Bid.Longitude -> CellFieldRes.longitudeIcon
        Bid.Latitude -> CellFieldRes.latitudeIcon
        Rsrp.Ecno -> CellFieldRes.ecnoIcon
        Rsrp.Rscp -> CellFieldRes.rscpIcon
        Bands -> CellFieldRes.bandsIcon
        // Operator and the Cell identifiers have opacity values in getIconOpacity but no icon
        // here.
        Operator,
        Cell.Id,
        Cell.Lac,
        Cell.Psc,
        Cell.Uarfcn,
        Cell.Bsic -> null
        Rssi -> CellFieldRes.rssiIcon
        Ber -> null
        Duration -> CellFieldRes.durationIcon
        Count -> CellFieldRes.countIcon
        Quality -> CellFieldRes.qualityIcon
        Score -> CellFieldRes.scoreIcon
        Time,
        Status.Registered,
        Status.Detected,
        Status.History,
        Status.Ber,
        Status.Rxlev,
        Status.Snr,
        Status.Cqi,
        Status.Rat,
        Status.Band,
        Meta.Accuracy,
        Meta.Range,
        Sector.Azimuth -> null
        // Tilt borrows the Quality icon, matching how its opacity is mapped in getIconOpacity.
        Sector.Tilt -> CellFieldRes.qualityIcon
        Tower -> CellFieldRes.towerIcon
        Plmn,
        Carrier -> null
        Frequency -> CellFieldRes.frequencyIcon
        Bandwidth -> CellFieldRes.bandwidthIcon
        Cid -> CellFieldRes.cidIcon
        Lac -> CellFieldRes.lacIcon
        Neighbour.Count -> CellFieldRes.neighbourCountIcon
        Timing.Offset -> CellFieldRes.offsetIcon
        Timing.Drift -> CellFieldRes.driftIcon
        Timing.Jitter -> CellFieldRes.jitterIcon
        Timing.Skew -> CellFieldRes.skewIcon
        Timing.Delay -> CellFieldRes.delayIcon
        Timing.Lag -> CellFieldRes.lagIcon
        Timing.Gap -> CellFieldRes.gapIcon
        Timing.Span -> CellFieldRes.spanIcon
        Pci.Tac -> CellFieldRes.tacIcon
        Pci.Earfcn -> CellFieldRes.earfcnIcon
        Mcc.Mnc -> CellFieldRes.mncIcon
        Mcc.Sid -> null
        Mcc.Nid -> CellFieldRes.nidIcon
        Altitude -> CellFieldRes.altitudeIcon
        Speed -> CellFieldRes.speedIcon
        Heading -> null
        // Level and Sector.Height share an icon, as they share an opacity.
        Level,
        Sector.Height -> CellFieldRes.levelIcon
        Other -> CellFieldRes.otherIcon
    }

    /**
     * The colour depends only on where the cell location came from.
     */
    override fun getColorResId(locationSource: LocationSource): Int = when (locationSource) {
        LocationSource.EAGLE -> CellFieldRes.eagleColor
        LocationSource.OPENCELLID_USER -> CellFieldRes.openCellIdUserColor
        LocationSource.OPENCELLID_OPERATOR -> CellFieldRes.openCellIdOperatorColor
        LocationSource.YANDEX -> CellFieldRes.yandexColor
        // UNKNOWN has no colour; error() throws IllegalStateException, so callers must filter that
        // source out before calling.
        LocationSource.UNKNOWN -> error("can't map CellLocationSource.UNKNOWN")
    }

    /**
     * This is a custom getter, so every read builds a new TextBitmap rather than returning a
     * cached one.
     */
    override val resolver: Bitmap2 get() = TextBitmap("—")
}
