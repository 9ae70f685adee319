/*
 * Resolves a ViewModel of the given class for an owner from Koin's root scope. The optional
 * qualifier and parameter factory are passed unchanged to Koin's scope-level getViewModel.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters as Parameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.scope.getViewModel as resolveViewModel
import kotlin.reflect.KClass

public fun <T: ViewModel> Koin.getViewModel(owner: ViewModelStoreOwner, clazz: KClass<T>, qualifier: Qualifier?, parameters: (() -> Parameters)?): T {
    return _scopeRegistry.rootScope.resolveViewModel(owner, clazz, qualifier, parameters)
}
