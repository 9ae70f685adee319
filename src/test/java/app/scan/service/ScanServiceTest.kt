package app.scan.service

import app.effects.ScanServiceFeature
import app.effects.ScanServiceFeature.Action.HandleDialogEvent
import app.effects.ScanServiceFeature.Action.ToggleNotificationsClicked
import app.effects.ScanServiceFeature.Action.ToggleServiceClicked
import app.polarity.DialogEvent
import app.polarity.Polarity
import com.lorletia.eaglesecurity_free.EagleApp
import start.Phone.awaitMain
import org.koin.core.context.KoinContextHandler
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Phone
import ru.zenlafen.eagle.feature.foreground_service.service.ScanNetworkForegroundService

@RunWith(RobolectricTestRunner::class)
class ScanServiceTest {
    private val app = RuntimeEnvironment.getApplication() as EagleApp

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun serviceRowStartsTheServiceAfterTheConfirmDialogAndTheToggleIsSaved() {
        Phone.joinPartsNotYetInTheApp()
        val feature = KoinContextHandler.get().get<ScanServiceFeature>()
        val dialogs = Observable.wrap(feature.news).test()

        feature.accept(ToggleServiceClicked)
        awaitMain { dialogs.valueCount() == 1 }
        assertEquals(ScanServiceFeature.ViewEvent.ShowDialog("START_SERVICE"), dialogs.values()[0])
        feature.accept(HandleDialogEvent(DialogEvent("START_SERVICE", Polarity.Positive)))
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        assertEquals(ScanNetworkForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        awaitMain { feature.state.isNotificationsEnabled }
        feature.accept(ToggleNotificationsClicked)
        awaitMain { !feature.state.isNotificationsEnabled }
        // Read back by the app started again (unsaved, the setting would be on).
        stopKoin()
        app.onCreate()
        Phone.joinPartsNotYetInTheApp()
        assertFalse(KoinContextHandler.get().get<ScanServiceControl>().observeNotificationsEnabled().blockingFirst())
    }
}
