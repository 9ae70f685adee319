package cellmap

import app.tracking.LocationTracker.LocationAction
import app.tracking.LocationTracker.LocationEffect
import app.tracking.LocationTracker.LocationNews
import app.tracking.LocationTracker.LocationState

/**
 * A mapper class responsible for mapping the action, effect, and state to the LocationNews result when there is a new detection.
 *
 * This class is used to transform the input action, effect, and state into the LocationNews result.
 */
internal class CellMapResultMapper : (LocationAction, LocationEffect, LocationState) -> LocationNews? {
    /**
     * Maps the input action, effect, and state to the LocationNews result.
     *
     * @param action The LocationAction.
     * @param effect The LocationEffect.
     * @param state The LocationState.
     * @return The LocationNews result, or null when there is no news.
     */
    override fun invoke(action: LocationAction, effect: LocationEffect, state: LocationState): LocationNews? {
        // Only a saved detection yields news, and even that is NoNews. Every other effect maps to
        // null, meaning nothing is published for it.
        return when (effect) {
            is LocationEffect.NotifyDetectionLocationSaved -> LocationNews.NoNews
            else -> null
        }
    }
}
