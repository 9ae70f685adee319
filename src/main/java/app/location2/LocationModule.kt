package app.location2

import app.permission.state.ScreenState

internal object LocationModule {
    /**
     * Definition is added to settings first and then the same instance is passed to vc.a.
     */
    fun createModule(): ed.a_2 = kd.b {
        val settings = b()
        val viewModelKeyDescriptor = LocationViewModel::class
        val instanceResolver = LocationViewModelDefinition
        val definition = bd.a_2(
            settings,
            viewModelKeyDescriptor,
            null,
            instanceResolver,
            bd.e_2.Factory,
            emptyList(),
            e(false)
        )
        settings.g(definition)
        vc.a(definition)
    }

    /**
     * Builds a new LocationViewModel on each call, taking its ScreenState from the resolving
     * scope.
     */
    private object LocationViewModelDefinition : (id.a_2, fd.a_2) -> LocationViewModel {
        override fun invoke(
            scope: id.a_2,
            parameters: fd.a_2
        ) = LocationViewModel(scope.g(ScreenState::class, null, null))
    }
}
