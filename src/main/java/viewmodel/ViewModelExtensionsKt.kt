package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import app.modules.ModuleRegistry
import org.koin.core.parameter.DefinitionParameters as Parameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.scope.getViewModel as resolveViewModel
import kotlin.reflect.KClass

/**
 * Resolves against state.scope, so the result depends on the scope the registry holds at call
 * time.
 */
public fun <T: ViewModel> ModuleRegistry.getViewModel(owner: y_2, clazz: KClass<T>, qualifier: Qualifier?, parameters: (() -> Parameters)?): T {
    return _scopeRegistry.rootScope.resolveViewModel(owner, clazz, qualifier, parameters)
}
