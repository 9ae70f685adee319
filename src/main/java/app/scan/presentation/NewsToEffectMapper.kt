/*
 * Maps mark store commands to view effects; Dismiss, the only command handled here, maps to
 * Ignore.
 */
package app.scan.presentation

import news.feed.MarkStore

class NewsToEffectMapper : (MarkStore.Command) -> ViewEffect {
	override fun invoke(command: MarkStore.Command): ViewEffect {
		return when (command) {
			is MarkStore.Command.Dismiss -> ViewEffect.Ignore
		}
	}
}
