/*
 * Checks migration of cells from the old database. MigrationStore reads the old rows, checks them
 * again on the servers and reports through its news. The main screen shows a dialog with the
 * counts. Migration counts as done only once CellVerificationSource reports
 * CellsMigrationState.Idle. Retry and skip answers reach the store as HandleDialogEvent.
 */
package app.migration

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.migration.MigrationStore.MigrationEvent.HandleDialogEvent
import app.migration.MigrationStore.MigrationNews
import app.migration3.CellsMigrationState
import app.polarity.DialogEvent
import app.polarity.Polarity
import cellservers.CellLocationServers
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.lorletia.eaglesecurity_free.activity.main.MainActivity
import com.lorletia.eaglesecurity_unlim.R
import org.robolectric.Shadows.shadowOf
import start.OldDatabase
import start.StandInServers
import talmenix.CellVerificationSource

@RunWith(RobolectricTestRunner::class)
class LegacyMigrationTest {
    private lateinit var servers: CellLocationServers
    private val koin get() = KoinContextHandler.get()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * startMigration fills this from the store's news, and await polls it.
     */
    private val news = mutableListOf<MigrationNews>()

    @Before
    fun setUp() {
        servers = StandInServers.start()
    }

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    /** The app's migration store, started on the old database; its news is collected. */
    private fun startMigration(vararg cells: OldDatabase.Cell) = koin.run {
        OldDatabase.create(*cells)
        // Observable.wrap turns the store's news source into an Observable, and every item is
        // appended to news.
        get<MigrationStore>().also { Observable.wrap(it.news).subscribe { item -> news += item } }
    }

    private fun await(condition: () -> Boolean) {
        // Polls for up to 20 seconds, idling the main looper on each round so main-thread work can
        // run. It fails with "timed out" if the condition is still false.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * Reads the state once; migration is done when the state is Idle.
     */
    private fun migrationDone() = koin.get<CellVerificationSource>().cellsState().blockingGet() == CellsMigrationState.Idle

    @Test
    fun oldCellsAreCheckedAgainOnTheScanScreenAndTheAnswerIsStored() {
        // A row without a type (its column may be empty) is left out; the others are still read.
        OldDatabase.create(OldDatabase.knownCell, OldDatabase.Cell(250, 1, 7840, 99999), OldDatabase.Cell(250, 1, 7840, 20012, type = null))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter {
            it.isShowing && shadowOf(it).title == app.getString(R.string.dialog_migration_title)
        }
        await { dialogs().isNotEmpty() }
        val dialog = dialogs().single()
        // The typeless row is dropped, so the message counts the two rows read and the one cell
        // checked again.
        assertEquals("2 saved cells found, 1 checked again.", shadowOf(dialog).message)
        // While the dialog waits for an answer, the migration is not done yet.
        assertTrue(!migrationDone())

        // Confirming lets the migration finish. The activity is taken down in this test because
        // tearDown does not do it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { migrationDone() }
        screen.pause().stop().destroy()
    }

    @Test
    fun withTheServersDownTheMigrationFailsAndRetryChecksAgainOnceTheyAnswer() {
        // The servers are stopped before the migration starts, so every check fails.
        servers.stop()
        val store = startMigration(OldDatabase.knownCell)
        await { news.isNotEmpty() }
        // A failed migration reports MigrationIdle, which is the news that goes with the failed
        // dialog.
        assertEquals(listOf(MigrationNews.MigrationIdle), news) // the failed dialog

        servers = StandInServers.start()
        // Positive on the failed dialog retries, and with the servers back the second news item
        // reports one migrated cell.
        store.accept(HandleDialogEvent(DialogEvent("DIALOG_ID_MIGRATION_FAILED", Polarity.Positive)))
        await { news.size == 2 }
        assertEquals(1, (news[1] as MigrationNews.MigrationSuccessful).numberOfMigratedCells)
    }

    @Test
    fun whenNoCellIsFoundRetryChecksAgainAndSkipStoresTheAnswer() {
        // Cells with LAC 1 are not found by the servers, so the check finds nothing.
        val store = startMigration(OldDatabase.Cell(250, 1, 1, 1), OldDatabase.Cell(250, 1, 1, 2))
        await { news.isNotEmpty() }
        assertEquals(listOf(MigrationNews.MigrationIdle), news)

        store.accept(HandleDialogEvent(DialogEvent("DIALOG_ID_MIGRATION_FAILED", Polarity.Positive)))
        await { news.size == 2 }
        // The retry finds nothing again and reports MigrationIdle once more, so the migration
        // stays unfinished.
        assertEquals(MigrationNews.MigrationIdle, news[1])
        assertTrue(!migrationDone())

        // Negative on the same dialog skips. The migration then finishes without further news, so
        // the count stays at two.
        store.accept(HandleDialogEvent(DialogEvent("DIALOG_ID_MIGRATION_FAILED", Polarity.Negative)))
        await { migrationDone() }
        assertEquals(2, news.size)
    }
}
