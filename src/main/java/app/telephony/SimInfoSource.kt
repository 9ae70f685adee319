/*
 * Reads SIM and network properties for one SIM slot and returns them as rule sets split by Android
 * API level. Each level method passes toResult entries to FieldCollector.collect, where each entry
 * pairs a field name with a lambda over the Input's managers or SubscriptionInfo. Levels 23, 26,
 * 28 and 31 defer to the inherited methods. Levels 24, 29 and 30 add fields, and some of those
 * names are already used at level 24.
 */
package app.telephony

import android.annotation.SuppressLint
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import cell.CellNetworkType
import cellfield.FieldName.Telephony.CountryIso
import cellfield.FieldName.Telephony.IsRoaming
import cellfield.FieldName.Telephony.NetworkCountryIso
import cellfield.FieldName.Telephony.NetworkOperator
import cellfield.FieldName.Telephony.NetworkOperatorName
import cellfield.FieldName.Telephony.NetworkType
import cellfield.FieldName.Telephony.OperatorName
import cellfield.FieldName.Telephony.SimOperator
import cellfield.FieldName.Telephony.SoftwareVersion
import fields.FieldCollector
import rules.RuleSet
import app.result2.toResult
import app.version.VersionedSource

/**
 * Gathers SIM-card and network information from [TelephonyManager] and, when the
 * slot has one, from its [SubscriptionInfo].
 */
@SuppressLint("MissingPermission")
class SimInfoSource(override val sdkInt: Int) : VersionedSource<SimInfoSource.Input> {

    /**
     * Input bundle for one SIM slot. The [subscriptionId] convenience
     * accessor equals `subscriptionInfo?.subscriptionId`.
     */
    data class Input(
        val subscriptionManager: SubscriptionManager?,
        val telephonyManager: TelephonyManager,
        val subscriptionInfo: SubscriptionInfo?,
        val slotIndex: Int,
    ) {
        /**
         * Null whenever the slot has no SubscriptionInfo, which gates the subscription roaming
         * entry at level 24.
         */
        val subscriptionId: Int? get() = subscriptionInfo?.subscriptionId
    }

    /**
     * Adds nothing of its own at level 23 and returns the inherited result as is.
     */
    override fun getApi23Items(input: Input): RuleSet =
        super.getApi23Items(input)

    /** Subscription-level fields are included only when the slot has a subscription. */
    @SuppressLint("HardwareIds", "SupportAnnotationUsage")
    override fun getApi24Items(input: Input): RuleSet =
        FieldCollector.collect(
            toResult(IsRoaming) { input.telephonyManager.isNetworkRoaming },
            toResult(SoftwareVersion) { input.telephonyManager.deviceSoftwareVersion },
            toResult(NetworkOperator) { input.telephonyManager.networkOperator },
            toResult(NetworkCountryIso) { input.telephonyManager.networkCountryIso },
            toResult(NetworkOperatorName) { input.telephonyManager.networkOperatorName },
            toResult(NetworkType) { CellNetworkType.from(input.telephonyManager.networkType) },
            toResult(CountryIso) { input.telephonyManager.simCountryIso },
            toResult(SimOperator) { input.telephonyManager.simOperator },
            toResult(OperatorName) { input.telephonyManager.simOperatorName },
            toResult(IsRoaming) {
                // Asks SubscriptionManager about roaming for this subscription id. The lambda
                // yields null if the id or the manager is missing, and takeIf turns the whole
                // entry into null when there is no id.
                input.subscriptionId?.let { input.subscriptionManager?.isNetworkRoaming(it) }
            }.takeIf { input.subscriptionId != null },
            toResult(OperatorName) { input.subscriptionInfo?.carrierName }
                .takeIf { input.subscriptionInfo != null },
            toResult(CountryIso) { input.subscriptionInfo?.countryIso }
                .takeIf { input.subscriptionInfo != null },
        )

    /**
     * Levels 26 and 28 pass straight through to the inherited methods.
     */
    override fun getApi26Items(input: Input): RuleSet =
        super.getApi26Items(input)

    override fun getApi28Items(input: Input): RuleSet =
        super.getApi28Items(input)

    /**
     * Records the numeric carrierId under NetworkOperator, the field that level 24 fills with the
     * operator string. It is null when the slot has no SubscriptionInfo.
     */
    override fun getApi29Items(input: Input): RuleSet =
        FieldCollector.collect(
            toResult(NetworkOperator) { input.subscriptionInfo?.carrierId },
        )

    /**
     * Uses the slot-index overload of getNetworkCountryIso with slotIndex, unlike the no-argument
     * call made at level 24.
     */
    override fun getApi30Items(input: Input): RuleSet =
        FieldCollector.collect(
            toResult(NetworkCountryIso) { input.telephonyManager.getNetworkCountryIso(input.slotIndex) },
        )

    /**
     * Level 31 also defers to the inherited method.
     */
    override fun getApi31Items(input: Input): RuleSet =
        super.getApi31Items(input)
}
