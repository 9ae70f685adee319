// Koin's org.koin.core.qualifier, as the decompiled Koin copy viewmodel/ViewModelExtensionsKt imports it.
package qualifiers

typealias Qualifier = org.koin.core.qualifier.Qualifier
