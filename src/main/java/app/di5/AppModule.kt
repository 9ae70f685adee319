/*
 * Builds a Koin module that wires the scan service: a ScanServiceControl implemented by
 * ScanServiceController, a ScanServiceFeature whose bootstrapper and actor both receive that
 * control, and a ScanNotificationFactory. The two intents are captured by the module lambda and go
 * only to the notification factory. Other dependencies, such as the SIM repository, key-value
 * storage and cell mappers, are resolved from the container by type when each instance is built.
 */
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
import sim.SimCardRepository
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {

    /**
     * Each call returns a new module whose notification definition closes over these two Intent
     * instances.
     */
    fun createModule(startAppIntent: Intent,
                     buyUnlimitedIntent: Intent): ed.a_2 {
        return module(false, false, {

            // Each definition is registered as a single in the module's root scope
            val controlScope = rootScope
            val controlOptions = makeOptions(false, false)
            // The get calls inside this lambda run only when the lambda is invoked to build the
            // controller, not while the module is being declared.
            controlScope.save(bd.a_2<ScanServiceControl>(controlScope, ScanServiceControl::class, null, {
                // Storage is looked up with the SCAN_SERVICE_STORAGE qualifier, so only a
                // KeyValueStore registered under that name matches and an unqualified one is not
                // used.
                ScanServiceController(
                    applicationContext = androidApplication(),
                    permissionInteractor = get(SimCardRepository::class, null, null),
                    storage = get(KeyValueStore::class, named("SCAN_SERVICE_STORAGE"), null)
                )
            }, bd.e_2.Single, emptyList(), controlOptions), false)

            val featureScope = rootScope
            val featureOptions = makeOptions(false, false)
            featureScope.save(bd.a_2<ScanServiceFeature>(featureScope, ScanServiceFeature::class, null, {
                // The reducer and view event mapper are constructed directly here, while the
                // bootstrapper and actor each take the ScanServiceControl definition from the
                // container.
                ScanServiceFeature(
                    bootstrapper = ScanStatusBootstrapper(get(ScanServiceControl::class, null, null)),
                    reducer = EffectReducer(),
                    actor = ScanServiceActor(get(ScanServiceControl::class, null, null)),
                    viewEventMapper = NewsEffectMapper()
                )
            }, bd.e_2.Single, emptyList(), featureOptions), false)

            val notificationScope = rootScope
            val notificationOptions = makeOptions(false, false)
            notificationScope.save(bd.a_2<ScanNotificationFactory>(notificationScope, ScanNotificationFactory::class, null, {
                // Uses androidContext(), while the controller above uses androidApplication().
                ScanNotificationFactory(
                    context = androidContext(),
                    cellIconMapper = get(CellIconMapper::class, null, null),
                    startAppIntent = startAppIntent,
                    buyUnlimitedIntent = buyUnlimitedIntent,
                    cellPrintableMapper = get(CellPrintableMapper::class, null, null)
                )
            }, bd.e_2.Single, emptyList(), notificationOptions), false)
        })
    }
}
