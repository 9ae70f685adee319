/*
 * Flattens the four combined store states into a single ScanViewModel, taking mark and network
 * data from MarkStore, the chosen SIM from the selector, service flags from ScanServiceFeature and
 * the tower count from CellsStore.
 */
package app.scan.presentation

import app.cells.CellsStore
import app.effects.ScanServiceFeature
import app.tracking.SimCardSelector
import app.util.tuple.Quadruple
import news.feed.MarkStore

class ScanViewModelMapper() : (Quadruple<MarkStore.State, SimCardSelector.GalsaVioState, ScanServiceFeature.State, CellsStore.State>) -> ScanViewModel {
  override fun invoke(
      quadruple: Quadruple<
          MarkStore.State,
          SimCardSelector.GalsaVioState,
          ScanServiceFeature.State,
          CellsStore.State
          >
  ): ScanViewModel {
    return quadruple.toViewModel()
  }

  private fun Quadruple<
      MarkStore.State,
      SimCardSelector.GalsaVioState,
      ScanServiceFeature.State,
      CellsStore.State
      >.toViewModel(
  ): ScanViewModel {
    // The local named cellMapState actually holds the MarkStore.State, the first Quadruple
    // element.
    val cellMapState = first
    val simCardState = second
    val serviceState = third
    val cellsState = fourth

    // networkFields falls back to an empty list when networkData is null; cellTowersCount is the
    // size of cellInfoList, so three entries give 3.
    return ScanViewModel(
      markResults = cellMapState.markResults,
      probability = cellMapState.probability,
      selectedSimCard = simCardState.selectedSimCard,
      isScanServiceRunning = serviceState.isServiceRunning,
      isScanServiceNotificationsEnabled = serviceState.isNotificationsEnabled,
      networkFields = cellMapState.networkData?.fields ?: emptyList(),
      cellTowersCount = cellsState.cellInfoList.count()
    )
  }
}
