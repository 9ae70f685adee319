/*
 * Registers LocationViewModel in the root scope of a Koin module as a view model definition. Each
 * instance is built by resolving ScreenState from the requesting scope.
 */
package app.location.ui

import app.permission.state.ScreenState
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.dsl.module
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object LocationModule {
    /**
     * Definition is added to settings first and then the same instance is passed to setIsViewModel.
     */
    fun createModule(): ed.a_2 = module {
        // The definition is attached to the root scope, so it can be resolved from anywhere that
        // reaches root.
        val settings = rootScope
        val viewModelKeyDescriptor = LocationViewModel::class
        val instanceResolver = LocationViewModelDefinition
        val definition = bd.a_2(
            settings,
            viewModelKeyDescriptor,
            null,
            instanceResolver,
            bd.e_2.Factory,
            emptyList(),
            makeOptions(false)
        )
        settings.save(definition)
        definition.setIsViewModel()
    }

    /**
     * The parameters are ignored. ScreenState is resolved with no qualifier from whichever scope
     * asks for the view model.
     */
    private object LocationViewModelDefinition : (Scope, DefinitionParameters) -> LocationViewModel {
        override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
        ) = LocationViewModel(scope.get(ScreenState::class, null, null))
    }
}
