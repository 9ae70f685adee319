/*
 * Carries a Koin instance and a scope, with parameters produced once at construction, or empty
 * parameters when no producer is given.
 */
package di.instance

import app.function.Producer
import org.koin.core.Koin
import di.parameters.Parameters
import di.parameters.emptyParameters
import org.koin.core.scope.Scope

class InstanceContext(private val koin: Koin,
                      val scope: Scope,
                      private val parametersCreator: Producer<Parameters>? = null) {
    val parameters: Parameters = parametersCreator?.invoke() ?: emptyParameters()
}
