package app.di5

import android.content.Intent
import app.cellicon.CellIconMapper
import app.cellicon.CellPrintableMapper
import app.effects.EffectReducer
import app.effects.NewsEffectMapper
import app.effects.ScanServiceActor
import app.effects.ScanServiceFeature
import app.effects.ScanStatusBootstrapper
import app.scan.notification.ScanNotificationFactory
import app.scan.service.ScanServiceControl
import app.scan.service.ScanServiceController
import app.store2.KeyValueStore
import id.c_2
import sim.SimCardRepository
import tc.b_2

object AppModule {

    /**
     * Both intents are used only by ScanNotificationFactory.
     */
    fun createModule(startAppIntent: Intent,
                     buyUnlimitedIntent: Intent): ed.a_2 {
        return kd.a_2.b(false, false, {

            // Each definition is registered as a single in the module's root scope
            val controlScope = b()
            val controlOptions = d(false, false)
            // The store is looked up with the qualifier SCAN_SERVICE_STORAGE, so a KeyValueStore
            // must be registered under that name, not just by its type.
            c_2.g(controlScope, bd.a_2<ScanServiceControl>(controlScope, ScanServiceControl::class, null, {
                ScanServiceController(
                    applicationContext = b_2.a(this),
                    permissionInteractor = g(SimCardRepository::class, null, null),
                    storage = g(KeyValueStore::class, gd.b_2.b("SCAN_SERVICE_STORAGE"), null)
                )
            }, bd.e_2.Single, emptyList(), controlOptions), false, 2, null)

            val featureScope = b()
            val featureOptions = d(false, false)
            c_2.g(featureScope, bd.a_2<ScanServiceFeature>(featureScope, ScanServiceFeature::class, null, {
                // The bootstrapper and the actor both look up ScanServiceControl, which is defined
                // above in this module. The reducer and the mapper are built directly without a
                // lookup.
                ScanServiceFeature(
                    bootstrapper = ScanStatusBootstrapper(g(ScanServiceControl::class, null, null)),
                    reducer = EffectReducer(),
                    actor = ScanServiceActor(g(ScanServiceControl::class, null, null)),
                    viewEventMapper = NewsEffectMapper()
                )
            }, bd.e_2.Single, emptyList(), featureOptions), false, 2, null)

            val notificationScope = b()
            val notificationOptions = d(false, false)
            // This lambda keeps the two intents passed to createModule, so the factory always uses
            // them instead of getting intents from the container.
            c_2.g(notificationScope, bd.a_2<ScanNotificationFactory>(notificationScope, ScanNotificationFactory::class, null, {
                ScanNotificationFactory(
                    context = b_2.b(this),
                    cellIconMapper = g(CellIconMapper::class, null, null),
                    startAppIntent = startAppIntent,
                    buyUnlimitedIntent = buyUnlimitedIntent,
                    cellPrintableMapper = g(CellPrintableMapper::class, null, null)
                )
            }, bd.e_2.Single, emptyList(), notificationOptions), false, 2, null)
        }, 3, null)
    }
}
