package app.permission.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import permission.AndroidPermission

object PermissionModule {

    /**
     * Creates the Koin module providing the [PermissionViewModel].
     * The list of permissions is passed in as a definition parameter.
     */
    fun createModule() = module {
        // The permission list must be passed with parametersOf when resolving; get() supplies the
        // manager.
        viewModel { (permissionList: List<AndroidPermission>) ->
            PermissionViewModel(get(), permissionList)
        }
    }
}
