/*
 * Reads the device's cell towers for an optional SIM card and reports them as a single
 * CellNetworkResult. Each subscription resolves a TelephonyManager bound to the SIM's subscription
 * and the matching active SubscriptionInfo. It hands both to the network field source to build the
 * network-level part of the result. It then maps every CellInfo through the collector registered
 * for its radio type. Failures while obtaining the system services fall back to a default manager
 * or null instead of ending the stream.
 */
package app.cell.collect

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.CellInfo
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import analytics.AnalyticsInteractor
import app.cell.mapping.CellInfoParser
import app.cell.mapping.CellResultMapper
import cellnetwork.CellNetworkResult
import cellnetwork.CellResult
import app.cellular.CellMetricsSource
import app.geo.Result
import app.persistence.ProviderInfoLoader
import app.result.safeCall
import app.telephony.SimInfoSource
import app.telephony.sim.SimCard
import app.version.VersionedSource.VersionedDefaults
import io.reactivex.Observable
import ru.zenlafen.eagle.celldata.impl.ds.telephony.CellCollectException

class TelephonyCellCollector(
    private val networkFieldCollector: SimInfoSource,
    private val cellFieldCollectors: List<CellMetricsSource<CellInfo>>,
    private val telephonyManagerFactory: () -> TelephonyManager,
    private val context: Context,
    private val analyticsInteractor: AnalyticsInteractor,
) : ProviderInfoLoader {

    @SuppressLint("NewApi")
    override fun loadProviderInfo(simCard: SimCard?): Observable<CellNetworkResult> {
        // Runs on the subscribing thread and emits one result per subscription, then completes.
        return Observable.create<CellNetworkResult> { emitter ->
            val sub = simCard?.subscriptionId

            val manager = getTelephonyManager(sub)
            val subManager = getSubscriptionManager()

            // Stays null when there is no subscription id, no SubscriptionManager, or the lookup
            // throws; the null is passed on to the network source as is.
            val subInfo = findActiveSubscription(
                sub,
                subManager
            )

            // Without a SIM card, slot index 0 is assumed.
            val simSlot = simCard?.slotIndex ?: 0

            val mapper = networkFieldCollector
                .let { VersionedDefaults.collectAll(it, SimInfoSource.Input(subManager, manager, subInfo, simSlot)) }

            // The network-level error is computed once and attached to whichever result is built
            // below, success or error.
            val networkError = CellResultMapper.toNetworkError(
                result = mapper
            )

            // If reading allCellInfo fails, no cells are reported at all. Otherwise each CellInfo
            // is mapped on its own, so one unusable cell becomes a CellResult.Error entry in the
            // list rather than failing the whole result.
            val cellInfos = when (
                val allCellInfo = safeCall(
                    Result.Error(
                        CellCollectException("TelephonyManager.allCellInfo returned null, mb location not enabled")
                    )
                ) { manager.allCellInfo }
            ) {
                is Result.Error -> CellNetworkResult.Error(networkError, allCellInfo)
                is Result.Success -> CellNetworkResult.Success(
                    networkError,
                    allCellInfo.value.map { cellInfo ->
                        toCell(cellInfo)
                    }
                )
            }
            emitter.onNext(cellInfos)
            emitter.onComplete()
        }
    }

    @SuppressLint("MissingPermission")
    private fun findActiveSubscription(
        subId: Int?,
        subManager: SubscriptionManager?
    ): SubscriptionInfo? {
        return try {
            subId?.let { requiredSubId ->
                subManager?.getActiveSubscriptionInfo(requiredSubId)
            }
        } catch (e: Exception) {
            // A SecurityException yields null without logging; any other exception is logged to
            // analytics before null is returned.
            if (e !is SecurityException) {
                analyticsInteractor.logError(
                    e
                )
            }
            null
        }
    }

    private fun getSubscriptionManager(): SubscriptionManager? {
        return try {
            // A failed lookup or cast is logged and yields null, which findActiveSubscription
            // tolerates.
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        } catch (e: Exception) {
            analyticsInteractor.logError(
                e
            )
            null
        }
    }

    private fun getTelephonyManager(
        subId: Int?
    ): TelephonyManager {
        // A null subId means the factory's default manager. If binding to the subscription throws,
        // the error is logged and a fresh default manager from the factory is used instead.
        return subId?.let {
            try {
                telephonyManagerFactory().createForSubscriptionId(it)
            } catch (e: Exception) {
                analyticsInteractor.logError(
                    e
                )
                telephonyManagerFactory()
            }
        } ?: telephonyManagerFactory()
    }

    private fun toCell(
        cellInfo: CellInfo
    ): CellResult {
        // Cells whose radio type the parser cannot determine become an error entry.
        val radioType = CellInfoParser.radioType(cellInfo)
            ?: return CellResult.Error(CellCollectException("unknown type"))
        // The first collector with a matching radio type wins, so list order decides between
        // duplicates.
        val cellCollector = cellFieldCollectors.firstOrNull {
            it.radioType == radioType
        } ?: return CellResult.Error(CellCollectException("no collector"))

        // isRegistered is passed as the status, marking whether the device is registered on this
        // cell.
        return CellResultMapper.toCellResult(
            source = cellCollector.collect(cellInfo),
            radioType = radioType,
            status = cellInfo.isRegistered
        )
    }
}
