/*
 * Maps cells store effects to view effects: errors give null, and both camera effects map to
 * Finish.
 */
package app.scan.presentation

import app.cells.CellsStore

class CellsNewsMapper : (CellsStore.Effect) -> ViewEffect? {
	override fun invoke(news: CellsStore.Effect): ViewEffect? = when (news) {
		is CellsStore.Effect.ShowError -> null
		is CellsStore.Effect.ResetCamera -> ViewEffect.Finish
		is CellsStore.Effect.AnimateCameraToPosition -> ViewEffect.Finish
	}
}
