/*
 * Turns location news into CellsStore actions; NoNews, the only branch, maps to Action.Close.
 */
package app.scan.presentation

import app.cells.CellsStore
import app.tracking.LocationTracker

class SecurityNewsMapper() : (LocationTracker.LocationNews) -> CellsStore.Action {
  override fun invoke(news: LocationTracker.LocationNews): CellsStore.Action {
    return when (news) {
      is LocationTracker.LocationNews.NoNews -> CellsStore.Action.Close
    }
  }

}
