/*
 * Each getApiNNItems hook of VersionedSource is filled by joining its level's builders with plus.
 * A reader overrides only the builders it needs and inherits empty sets for the rest. collect
 * hands the reader to VersionedDefaults.collectAll, which reads sdkInt to decide how many hooks
 * run.
 */
package app.cellular

import android.os.Build
import android.telephony.CellInfo
import app.version.VersionedSource
import app.version.VersionedSource.VersionedDefaults
import cell.info.RadioType
import rules.RuleSet
import rules.RuleSets

/**
 * The base of the per-radio CellInfo readers, as VersionedSource is for SimInfoSource: the level
 * given to a reader (typeId, typeCode or cellType; the device's own by default) decides which
 * groups of getters are read, each group at the API level where its getters appeared. Readers
 * name their groups in one of three schemes; a group that a reader leaves out is empty.
 */
abstract class CellMetricsSource<T : CellInfo> : VersionedSource<T> {

    /**
     * The level resolves through a chain: typeId falls back to typeCode, typeCode to cellType, and
     * cellType to the device's SDK_INT, while sdkInt reads typeId. Overriding typeCode = 28 yields
     * sdkInt 28 unless typeId is also overridden, in which case typeId wins.
     */
    open val typeId: Int get() = typeCode
    open val typeCode: Int get() = cellType
    open val cellType: Int get() = Build.VERSION.SDK_INT
    override val sdkInt: Int get() = typeId

    open val technology: RadioType? get() = null
    /**
     * requireNotNull throws IllegalArgumentException when technology is null, so a reader must
     * override technology or radioType before anything reads radioType.
     */
    open val radioType: RadioType get() = requireNotNull(technology)

    /** Base getters (API 17-18). */
    open fun buildPrimaryMetrics(item: T): RuleSet = RuleSets.empty()
    open fun toCellFields(item: T): RuleSet = RuleSets.empty()

    /** API 24: channel numbers. */
    open fun buildChannelMetrics(item: T): RuleSet = RuleSets.empty()
    open fun describeIdentity(item: T): RuleSet = RuleSets.empty()

    /** API 26: GSM timing advance, LTE signal quality. */
    open fun buildSignalQualityMetrics(item: T): RuleSet = RuleSets.empty()

    /** API 28: operator strings and connection status. */
    open fun buildOperatorMetrics(item: T): RuleSet = RuleSets.empty()
    open fun describeOperator(item: T): RuleSet = RuleSets.empty()

    /** API 29: GSM bit error rate, LTE rssi, the NR and TD-SCDMA cells. */
    open fun buildSignalStrengthMetrics(item: T): RuleSet = RuleSets.empty()
    open fun readValues(item: T): RuleSet = RuleSets.empty()

    /** API 30: GSM rssi, WCDMA Ec/No, NR bands. */
    open fun buildRssiMetrics(item: T): RuleSet = RuleSets.empty()
    open fun describeSignal(item: T): RuleSet = RuleSets.empty()
    open fun readIdentity(item: T): RuleSet = RuleSets.empty()

    /** API 31: LTE CQI table index, NR CSI CQI. */
    open fun buildCqiTableMetrics(item: T): RuleSet = RuleSets.empty()
    open fun readSignal(item: T): RuleSet = RuleSets.empty()

    /**
     * Every name of a group is read, so fields a reader puts under any of its scheme's names end
     * up in the same hook.
     */
    override fun getApi23Items(item: T) = buildPrimaryMetrics(item) + toCellFields(item)
    override fun getApi24Items(item: T) = buildChannelMetrics(item) + describeIdentity(item)
    override fun getApi26Items(item: T) = buildSignalQualityMetrics(item)
    override fun getApi28Items(item: T) = buildOperatorMetrics(item) + describeOperator(item)
    override fun getApi29Items(item: T) = buildSignalStrengthMetrics(item) + readValues(item)
    override fun getApi30Items(item: T) = buildRssiMetrics(item) + describeSignal(item) + readIdentity(item)
    override fun getApi31Items(item: T) = buildCqiTableMetrics(item) + readSignal(item)

    /** Every group up to the reader's level; a later group's field replaces an earlier one of the same name. */
    fun collect(item: T): RuleSet = VersionedDefaults.collectAll(this, item)

    /**
     * Concatenates fields and rules with the left operand first, keeping order and duplicates, so
     * no field is dropped at this step.
     */
    private operator fun RuleSet.plus(other: RuleSet) = RuleSet(fields + other.fields, rules + other.rules)
}
