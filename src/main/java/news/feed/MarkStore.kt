/*
 * Declares an MVICore ActorReducerFeature whose state holds mark results, a probability and
 * optional network data. It starts with an empty list, Probability.unknown() and no network data.
 * All behaviour comes from the bootstrapper, actor, reducer and news-publisher functions passed
 * in. The nested types only name the actions, effects and the single Dismiss command they
 * exchange.
 */
package news.feed

import j8.k_2
import network.data.NetworkData
import app.mark.check.MarkResult
import app.mark.check.Probability
import com.badoo.mvicore.feature.ActorReducerFeature

class MarkStore(
  bootstrapper: () -> k_2<MarkStore.Action>,
  actor: (MarkStore.State, MarkStore.Action) -> k_2<out MarkStore.Effect>,
  reducer: (MarkStore.State, MarkStore.Effect) -> MarkStore.State,
  newsPublisher: (MarkStore.Action, MarkStore.Effect, MarkStore.State) -> MarkStore.Command?
) : ActorReducerFeature<MarkStore.Action, MarkStore.Effect, MarkStore.State, MarkStore.Command>(
    MarkStore.State(emptyList(), Probability.unknown(), null),
    bootstrapper,
    actor,
    reducer,
    newsPublisher
  ) {

  sealed class Action {
    object LoadMarks : MarkStore.Action()
    object Refresh : MarkStore.Action()
    object Reset : MarkStore.Action()
  }

  sealed class Effect {
    object NoOp : MarkStore.Effect()
    data class UpdateMarkResults(
      val markResults: List<MarkResult>,
      val networkData: NetworkData?
    ) : MarkStore.Effect()
  }

  data class State(
    val markResults: List<MarkResult>,
    val probability: Probability,
    val networkData: NetworkData?
  )

  sealed class Command {
    object Dismiss : MarkStore.Command()
  }
}
