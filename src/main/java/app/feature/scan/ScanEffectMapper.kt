/*
 * Maps effects to one-off commands: NoOp produces Dismiss, and UpdateMarkResults produces none.
 */
package app.feature.scan

import news.feed.MarkStore as ScanViewState

class ScanEffectMapper :
    (ScanViewState.Action, ScanViewState.Effect, ScanViewState.State) -> ScanViewState.Command? {

    /**
     * With no else branch, this when requires these two to be every Effect subtype.
     */
    override fun invoke(
        action: ScanViewState.Action,
        effect: ScanViewState.Effect,
        state: ScanViewState.State,
    ): ScanViewState.Command? = when (effect) {
        is ScanViewState.Effect.UpdateMarkResults -> null
        is ScanViewState.Effect.NoOp -> ScanViewState.Command.Dismiss
    }
}
