package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import app.modules.ModuleRegistry
import di.parameters.Parameters
import qualifiers.Qualifier
import resolution.resolveViewModel
import kotlin.reflect.KClass

/**
 * Resolves against state.scope, so the result depends on the scope the registry holds at call
 * time.
 */
public fun <T: ViewModel> ModuleRegistry.getViewModel(owner: y_2, clazz: KClass<T>, qualifier: Qualifier?, parameters: (() -> Parameters)?): T {
    return resolveViewModel(state.scope, owner, clazz, qualifier, parameters)
}
