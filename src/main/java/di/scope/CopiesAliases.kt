// Koin's org.koin.core.scope, as the decompiled Koin copies in di/ import it.
package di.scope

typealias Scope = org.koin.core.scope.Scope
