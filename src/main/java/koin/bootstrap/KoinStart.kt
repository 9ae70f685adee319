package koin.bootstrap

import org.koin.core.KoinApplication

/**
 * Applies the declarations before creating eager instances, so eager singletons come from the
 * declared modules.
 */
fun startKoin(
    koinContext: KoinContext = DefaultKoinContext(),
    appDeclaration: KoinApplication.() -> Unit
): KoinApplication {
    val holder = SessionHolder
    holder.setContext(koinContext)
    val app = KoinApplication.init()
    holder.setApplication(app)
    app.appDeclaration()

    app.createEagerInstances()
    return app
}
