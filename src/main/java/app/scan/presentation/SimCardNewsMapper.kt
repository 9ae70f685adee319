/*
 * Turns SIM selector news into view effects: a request to choose a SIM shows a dialog listing the
 * offered cards.
 */
package app.scan.presentation

import app.tracking.SimCardSelector

class SimCardNewsMapper() : (SimCardSelector.GalsaVioNews) -> ViewEffect {
  override fun invoke(news: SimCardSelector.GalsaVioNews): ViewEffect {
    return when (news) {
      is SimCardSelector.GalsaVioNews.ShowSelectSimDialog -> {
        ViewEffect.ShowDialog(SimCardsState(news.simCards))
      }
    }
  }

}
