/*
 * Supplies the flow's starting action as a k_2 of the single Init action, which the middleware
 * answers by loading SIM data.
 */
package galsavio

import app.rx3.toObservableJust
import app.tracking.SimCardSelector.GalsaVioAction
import app.tracking.SimCardSelector.GalsaVioAction.Init
import j8.k_2

class CellDataInitializer : () -> k_2<GalsaVioAction> {

    override fun invoke(): k_2<GalsaVioAction> = Init.toObservableJust()
}
