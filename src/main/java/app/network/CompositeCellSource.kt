/*
 * Asks three location sources about the same cell and zips their answers into one list with a
 * fixed order: openCellApi first, yandexApi second, eagleApi third. Each source is wrapped so that
 * a thrown exception is logged and replaced by an empty Optional, which becomes null in the list.
 * The combined result is therefore always a success with exactly three entries, even when every
 * source fails. subscribeOnIo is applied to the zipped result.
 */
package app.network

import app.cell3.CellCheckResult
import app.log.Logger
import app.network.LocationSource
import app.optional.Optional
import rx.data.subscribeOnIo
import cell.info.CellRecord
import j8.r_2
import io.reactivex.SingleEmitter

class CompositeCellSource(
    private val openCellApi: LocationSource,
    private val yandexApi: LocationSource,
    private val eagleApi: LocationSource
) : CellSource {

    override fun fetch(cell: CellRecord): r_2<List<CellCheckResult?>> {
        val openCellApiFetcher = fetchFromApi(cell, openCellApi)
        val yandexFetcher = fetchFromApi(cell, yandexApi)
        val eagleApiFetcher = fetchFromApi(cell, eagleApi)

        // zip emits only once all three sources have emitted. Each wrapped source only ever calls
        // onSuccess, so one failing source cannot fail the whole fetch.
        val combined = r_2.zip(
            openCellApiFetcher,
            yandexFetcher,
            eagleApiFetcher
        ) { openCellApiResult, yandexResult, eagleResult ->
            combineResults(openCellApiResult, yandexResult, eagleResult)
        }

        return combined.subscribeOnIo()
    }

    private fun fetchFromApi(cell: CellRecord, api: LocationSource): r_2<Optional<CellCheckResult>> {
        return r_2.create { emitter -> emitApiResult(api, cell, emitter) }
    }

    private companion object {
        fun combineResults(
            openCellApiResult: Optional<CellCheckResult>,
            yandexResult: Optional<CellCheckResult>,
            eagleResult: Optional<CellCheckResult>
        ): List<CellCheckResult?> {
            // Entries keep their positions. For example, if only the yandex source throws, the
            // list is [openCell result, null, eagle result].
            return listOf(
                openCellApiResult.getOrNull(),
                yandexResult.getOrNull(),
                eagleResult.getOrNull()
            )
        }

        fun emitApiResult(
            api: LocationSource,
            cell: CellRecord,
            emitter: SingleEmitter<Optional<CellCheckResult>>
        ) {
            try {
                // locate runs synchronously during subscription. If it throws, nothing has been
                // emitted yet, so the catch branch emits the single success value.
                emitter.onSuccess(Optional.of(api.locate(cell)))
            } catch (e: Exception) {
                Logger.log(Logger.Priority.ERROR, null, null, e)
                emitter.onSuccess(Optional.empty())
            }
        }
    }
}
