/*
 * Lists the device's active SIM subscriptions as SimCard values and keeps the card the user
 * selected. getItems passes an emitter to fetchActiveSims, which maps each SubscriptionInfo to a
 * SimCard and reports missing fields and failures to the analytics interactor. Both failure paths
 * emit an empty list and complete instead of signalling an error. getItemDetails writes the chosen
 * card and getStates reads it back, both under one store key.
 */
package sim2

import analytics.AnalyticsInteractor
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import app.optional.Optional
import app.errors.LinkException
import j8.b_2
import j8.k_2
import io.reactivex.ObservableEmitter
import j8.r_2
import app.subscription.LinkError
import app.subscription.LinkSubscriptionError
import app.subscription.SubscriptionFieldError
import app.profile.ProfileRepository
import app.telephony.sim.SimCard
import app.store2.KeyValueStore
import java.util.UUID

public class SimCardRepository(private val context: Context, private val storage: KeyValueStore, private val analyticsInteractor: AnalyticsInteractor) : ProfileRepository {
    /**
     * The system service is looked up on first use of subscriptionManager, not when the repository
     * is built.
     */
    private val subscriptionManagerLazy = kotlin.lazy{context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager}

    companion object

    private fun fetchActiveSims(repository: sim2.SimCardRepository, emitter: ObservableEmitter<List<SimCard>>) {
        val activeSubscriptionInfoList: List<SubscriptionInfo>?

        try {
            // Reading the list can throw, for example a SecurityException without phone-state
            // permission; that case is logged and ends the stream with an empty list.
            activeSubscriptionInfoList = repository.subscriptionManager.activeSubscriptionInfoList
        } catch (e: Exception) {
            repository.analyticsInteractor.logException(LinkException(e))
            emitter.onNext(emptyList())
            emitter.onComplete()
            return
        }

        try {
            // Each report attaches the whole subscription list, so two incomplete SIMs produce two
            // events carrying the same list. A null list becomes an empty emission below.
            val list = activeSubscriptionInfoList?.map { info ->
                // Reports the first missing field of this subscription, if any
                if (info.number == null) {
                    repository.trackMissingField("number", activeSubscriptionInfoList)
                } else if (info.displayName == null) {
                    repository.trackMissingField("displayName", activeSubscriptionInfoList)
                } else if (info.carrierName == null) {
                    repository.trackMissingField("carrierName", activeSubscriptionInfoList)
                }
                // The phone number is only checked for null and is not copied into the SimCard.
                val simSlotIndex = info.simSlotIndex
                val displayName = info.displayName?.toString()
                val carrierName = info.carrierName?.toString()
                val subscriptionId = info.subscriptionId
                SimCard(simSlotIndex, subscriptionId, displayName, carrierName)
            }
            emitter.onNext(list ?: emptyList())
        } catch (e: Exception) {
            // The random id links the logged exception to the event that records the subscription
            // list.
            val eventId = UUID.randomUUID().toString()
            repository.analyticsInteractor.logException(LinkError(e, eventId))
            repository.analyticsInteractor.logEvent(LinkSubscriptionError(eventId, repository.subscriptionManager.activeSubscriptionInfoList))
            emitter.onNext(emptyList())
            emitter.onComplete()
        }

    }

    private val subscriptionManager: SubscriptionManager
        get() {
            return subscriptionManagerLazy.value
        }

    private fun trackMissingField(name: String, activeSubscriptionInfoList: List<SubscriptionInfo>) {
        analyticsInteractor.logEvent(SubscriptionFieldError(name, activeSubscriptionInfoList))
    }

    override fun getStates(): r_2<Optional<SimCard>> {
        // Shares its key with getItemDetails, so this reads back the last card stored there.
        return storage.getOptional("PREF_ID_SELECTED_SIM_CARD", SimCard::class.java)
    }

    override fun getItems(): k_2<List<SimCard>> {
        return k_2.create({action -> fetchActiveSims(this@SimCardRepository, action)})
    }

    override fun getItemDetails(simCard: SimCard): b_2 {
        return storage.put("PREF_ID_SELECTED_SIM_CARD", simCard)
    }
}
