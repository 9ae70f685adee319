/*
 * Dialog model carrying the SIM cards offered for selection.
 */
package app.scan.presentation

import app.telephony.sim.SimCard

class SimCardsState(
  val simCards:List<SimCard>
) : DialogModel {
        companion object
}
