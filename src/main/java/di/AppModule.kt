/*
 * Builds a Koin module declaring two singletons, DialogMapper and MarkListBuilder, through named
 * factory objects rather than lambdas. createModule passes ModuleDefinition to Koin, which calls
 * it with the new module to register both.
 */
package di

import app.scan.presentation.MarkListBuilder
import ui.dialog.DialogMapper
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

object AppModule {

    object ServiceFactory : (Scope, DefinitionParameters) -> DialogMapper {
        override fun invoke(scope: Scope, parameters: DefinitionParameters): DialogMapper = DialogMapper()
    }

    internal object RepositoryFactory : (Scope, DefinitionParameters) -> MarkListBuilder {
        /**
         * The three mappers are resolved from the same scope when MarkListBuilder is first
         * requested, so each must be defined in some loaded module or get throws.
         */
        override fun invoke(scope: Scope, parameters: DefinitionParameters): MarkListBuilder = MarkListBuilder(
            markResultListItemMapper = scope.get(),
            simCardMapper = scope.get(),
            cellDataResourceMapper = scope.get()
        )
    }


    object ModuleDefinition: (Module) -> Unit {
        private fun defineModule(module: Module) {

            // createdAtStart false defers construction to the first request; override false makes
            // a second definition of the same type an error instead of a silent replacement.
            module.single<DialogMapper>(createdAtStart = false, override = false, definition = ServiceFactory)
            module.single<MarkListBuilder>(createdAtStart = false, override = false, definition = RepositoryFactory)

        }
        override operator fun invoke(module: Module) {
            defineModule(module)
        }
    }

    fun createModule(): Module = module(createdAtStart = false, override = false, moduleDeclaration = ModuleDefinition)
}
