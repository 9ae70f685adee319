/*
 * Builds the Koin module for cell collection and SIM cards. createModule registers singletons for
 * analytics, the SIM repository, provider info storage, cell info updates, the cell collector and
 * the interactor that uses them. Each single is created once per container, on first request, and
 * each unnamed get() resolves the binding for the parameter's type. cellReaders casts its readers,
 * unchecked, to readers of plain CellInfo, so their types hold only as long as the collector
 * routes each cell to the reader of its own type.
 */
package app.telephony

import android.content.Context
import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import analytics.AnalyticsInteractor
import app.analytics.FirebaseAnalyticsTracker
import app.cell.collect.TelephonyCellCollector
import celldata.CellDataInteractor
import app.celldata.CellInfoRepository
import app.cellular.CellMetricsSource
import app.cellular.GsmCellMetrics
import app.cellular.LteCellMetrics
import app.cellular.NrCellInfoConverter
import app.cellular.TdscdmaCellInfoConverter
import app.cellular.WcdmaCellConverter
import app.persistence.ProviderInfoLoader
import app.persistence.ProviderInfoSaver
import app.persistence.SharedPrefsProviderSaver
import app.profile.ProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sim2.SimCardRepository

/**
 * Cell collection and SIM cards: the interactor over the phone's cells for the selected SIM, with
 * its parts. The cells are read anew on each cell info change and every fallbackUpdateInterval
 * seconds.
 */
object CellDataModule {

    /** The key-value store (SharedPreferencesModule) that keeps the selected SIM. */
    const val SIM_CARD_STORAGE = "STORAGE_ID_SIM_CARD"

    /**
     * fallbackUpdateInterval reaches only CellInfoUpdatesImpl; no other single sees it.
     */
    fun createModule(fallbackUpdateInterval: Long): Module = module {
        single<AnalyticsInteractor> { FirebaseAnalyticsTracker(androidContext()) }
        // Takes the context, the key-value store bound under SIM_CARD_STORAGE, and one more
        // binding found by type.
        single<ProfileRepository> { SimCardRepository(androidContext(), get(named(SIM_CARD_STORAGE)), get()) }
        single<ProviderInfoSaver> { SharedPrefsProviderSaver(androidContext(), "network_provider") }
        single<CellInfoRepository> {
            CellInfoUpdatesImpl(telephonyManager(androidContext()), fallbackUpdateInterval, get())
        }
        single<ProviderInfoLoader> {
            // The SDK level is read once, when this single is first built, and is shared by the
            // SIM info source and every cell reader.
            val sdkInt = Build.VERSION.SDK_INT
            TelephonyCellCollector(
                SimInfoSource(sdkInt),
                cellReaders(sdkInt),
                telephonyManager(androidContext()),
                androidContext(),
                get(),
            )
        }
        // Six parameters resolved by type. Each needs a matching binding in the container, or Koin
        // fails when the interactor is first requested.
        single<CellDataInteractor> { CellDataInteractorImpl(get(), get(), get(), get(), get(), get()) }
    }

    /**
     * Returns a lambda instead of the manager, so getSystemService runs on each call and not when
     * the module is built.
     */
    private fun telephonyManager(context: Context): () -> TelephonyManager =
        { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

    /** One reader per radio type; the collector hands each cell only to the reader of its type. */
    @Suppress("UNCHECKED_CAST")
    private fun cellReaders(sdkInt: Int) = listOf(
        GsmCellMetrics(sdkInt),
        WcdmaCellConverter(sdkInt),
        LteCellMetrics(sdkInt),
        NrCellInfoConverter(sdkInt),
        TdscdmaCellInfoConverter(sdkInt),
    ) as List<CellMetricsSource<CellInfo>>
}
