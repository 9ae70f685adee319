/*
 * Holds compile-time resource ids only, and nothing is resolved until a caller turns an id into
 * text, a drawable or a color through a Context. Properties come as a field label, usually
 * followed by its explanation, plus a few Lte variants that point at other strings. The marker
 * drawables and tints follow. Several properties share one resource, so editing that resource
 * changes every label built on it.
 */
package app.cell2

import com.lorletia.eaglesecurity_unlim.R

/**
 * The resources of CellFieldLabelMapper. As its callers read them, each `*Opacity` is a field's
 * label string, each `*Icon` the string under the label, and each `*Color` a location source's
 * logo drawable.
 */
object CellFieldRes {
    val visibilityOpacity = R.string.field_mcc
    val visibilityIcon = R.string.field_mcc_about
    val providerOpacity = R.string.field_mnc
    val providerIcon = R.string.field_mnc_about
    val sourceOpacity = R.string.field_cid
    /**
     * The Lte variant points at its own label and its own explanation in sourceLteIcon, unlike the
     * timestamp variant below.
     */
    val sourceLteOpacity = R.string.field_ci
    val sourceIcon = R.string.field_cid_about
    val sourceLteIcon = R.string.field_ci_about
    /**
     * This label and timestampLteOpacity share the one explanation timestampIcon, and there is no
     * separate Lte explanation.
     */
    val timestampOpacity = R.string.field_lac
    val timestampLteOpacity = R.string.field_tac
    val timestampIcon = R.string.field_area_about
    /**
     * accuracyOpacity and rangeOpacity hold the long and short forms of the operator label, and
     * neither has an Icon partner.
     */
    val accuracyOpacity = R.string.field_operator_long
    val rangeOpacity = R.string.field_operator_short
    val technologyRssiOpacity = R.string.field_arfcn
    val technologyRssiIcon = R.string.field_arfcn_about
    val technologyRsrqOpacity = R.string.field_bsic
    val technologyRsrqIcon = R.string.field_bsic_about
    /**
     * Shares its string with sidOpacity, so the two labels read alike.
     */
    val longitudeOpacity = R.string.field_uarfcn
    val longitudeIcon = R.string.field_uarfcn_about
    val latitudeOpacity = R.string.field_psc
    val latitudeIcon = R.string.field_psc_about
    val ecnoOpacity = R.string.field_nrarfcn
    val ecnoIcon = R.string.field_nrarfcn_about
    /**
     * rscpOpacity and rscpIcon point at the same two strings as tacOpacity and tacIcon.
     */
    val rscpOpacity = R.string.field_pci
    val rscpIcon = R.string.field_pci_about
    val bandsOpacity = R.string.field_bands
    val bandsIcon = R.string.field_bands_about
    /**
     * operatorOpacity through bsicOpacity stand alone, with no Icon partner.
     */
    val operatorOpacity = R.string.field_connection_status
    val cellIdOpacity = R.string.field_base_station_id
    val cellLacOpacity = R.string.field_system_id
    val pscOpacity = R.string.field_network_id
    val uarfcnOpacity = R.string.field_longitude
    val bsicOpacity = R.string.field_latitude
    val speedOpacity = R.string.field_asu_level
    val speedIcon = R.string.field_asu_level_about
    val altitudeOpacity = R.string.field_cqi
    val altitudeIcon = R.string.field_cqi_about
    /**
     * headingOpacity, berOpacity, timeOpacity and plmnOpacity also stand alone, without an Icon
     * partner.
     */
    val headingOpacity = R.string.field_cdma_dbm
    /**
     * Shares its string with azimuthOpacity, but only this one has an explanation.
     */
    val rssiOpacity = R.string.field_rssi
    val rssiIcon = R.string.field_rssi_about
    val berOpacity = R.string.field_cdma_ecio
    val durationOpacity = R.string.field_cdma_level
    val durationIcon = R.string.field_cdma_level_about
    val countOpacity = R.string.field_cqi_table_index
    val countIcon = R.string.field_cqi_table_index_about
    val qualityOpacity = R.string.field_dbm
    val qualityIcon = R.string.field_dbm_about
    val scoreOpacity = R.string.field_evdo_dbm
    val scoreIcon = R.string.field_evdo_dbm_about
    val levelOpacity = R.string.field_level
    val levelIcon = R.string.field_level_about
    val timeOpacity = R.string.field_evdo_ecio
    /**
     * registeredOpacity through bandOpacity, and carrierOpacity below, have no Icon partner.
     */
    val registeredOpacity = R.string.field_roaming
    val detectedOpacity = R.string.field_network_operator
    val historyOpacity = R.string.field_network_operator_name
    val statusBerOpacity = R.string.field_network_country
    val rxlevOpacity = R.string.field_network_type
    val snrOpacity = R.string.field_sim_country
    val cqiOpacity = R.string.field_sim_operator
    val ratOpacity = R.string.field_sim_operator_name
    val bandOpacity = R.string.field_software_version
    val azimuthOpacity = R.string.field_rssi
    val towerOpacity = R.string.field_evdo_level
    val towerIcon = R.string.field_evdo_level_about
    val plmnOpacity = R.string.field_evdo_snr
    val carrierOpacity = R.string.field_level_parameters
    val frequencyOpacity = R.string.field_rsrp
    val frequencyIcon = R.string.field_rsrp_about
    val bandwidthOpacity = R.string.field_rsrq
    val bandwidthIcon = R.string.field_rsrq_about
    val cidOpacity = R.string.field_rssnr
    val cidIcon = R.string.field_rssnr_about
    val lacOpacity = R.string.field_rscp
    val lacIcon = R.string.field_rscp_about
    val neighbourCountOpacity = R.string.field_ecno
    val neighbourCountIcon = R.string.field_ecno_about
    /**
     * Same pair of strings as rscpOpacity and rscpIcon.
     */
    val tacOpacity = R.string.field_pci
    val tacIcon = R.string.field_pci_about
    val earfcnOpacity = R.string.field_earfcn
    val earfcnIcon = R.string.field_earfcn_about
    val mncOpacity = R.string.field_cpid
    val mncIcon = R.string.field_cpid_about
    val sidOpacity = R.string.field_uarfcn
    val nidOpacity = R.string.field_mobile_network_operator
    val nidIcon = R.string.field_mobile_network_operator_about
    val offsetOpacity = R.string.field_csi_cqi_report
    val offsetIcon = R.string.field_csi_cqi_report_about
    val driftOpacity = R.string.field_csi_cqi_table_index
    val driftIcon = R.string.field_csi_cqi_table_index_about
    val jitterOpacity = R.string.field_csi_rsrp
    val jitterIcon = R.string.field_csi_rsrp_about
    val skewOpacity = R.string.field_csi_rsrq
    val skewIcon = R.string.field_csi_rsrq_about
    val delayOpacity = R.string.field_csi_sinr
    val delayIcon = R.string.field_csi_sinr_about
    val lagOpacity = R.string.field_ss_rsrp
    val lagIcon = R.string.field_ss_rsrp_about
    val gapOpacity = R.string.field_ss_rsrq
    val gapIcon = R.string.field_ss_rsrq_about
    val spanOpacity = R.string.field_ss_sinr
    val spanIcon = R.string.field_ss_sinr_about
    val otherOpacity = R.string.field_timing_advance
    val otherIcon = R.string.field_timing_advance_about
    /**
     * There is one logo for each named LocationSource, so UNKNOWN has none here.
     */
    val eagleColor = R.drawable.source_eagle
    val openCellIdUserColor = R.drawable.source_opencellid_user
    val openCellIdOperatorColor = R.drawable.source_opencellid_operator
    val yandexColor = R.drawable.source_yandex
}

/** The marker drawables of CellVisibilityStyleMapper. */
object CellIcon {
    /**
     * Every state has a plain and a highlighted drawable. Active forms exist only for registered
     * and history, not for detected.
     */
    val registered = R.drawable.cell_registered
    val registeredHighlighted = R.drawable.cell_registered_highlighted
    val detected = R.drawable.cell_detected
    val detectedHighlighted = R.drawable.cell_detected_highlighted
    val history = R.drawable.cell_history
    val historyHighlighted = R.drawable.cell_history_highlighted
    val activeRegistered = R.drawable.cell_active_registered
    val activeRegisteredHighlighted = R.drawable.cell_active_registered_highlighted
    val activeHistory = R.drawable.cell_active_history
    val activeHistoryHighlighted = R.drawable.cell_active_history_highlighted
}

/** The marker tints of CellVisibilityStyleMapper. */
object CellColor {
    /**
     * These are R.color ids, so a caller resolves them as colors, not as drawables like the ids of
     * CellIcon.
     */
    val active = R.color.cell_active
    val visible = R.color.cell_visible
    val history = R.color.cell_history
}
