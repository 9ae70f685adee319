/*
 * Immutable screen state handed to the view, built by ScanViewModelMapper; as a data class it
 * compares field by field.
 */
package app.scan.presentation

import app.mark.check.MarkResult
import app.mark.check.Probability
import app.telephony.sim.SimCard
import cellfield.CellField

data class ScanViewModel(
  val markResults: List<MarkResult>,
  val probability: Probability,
  val selectedSimCard: SimCard?,
  val isScanServiceRunning: Boolean,
  val isScanServiceNotificationsEnabled: Boolean,
  val networkFields: List<CellField>,
  val cellTowersCount: Int
)
