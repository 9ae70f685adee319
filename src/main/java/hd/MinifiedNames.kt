// Koin 2.1.6 under its minified names (org.koin.core.registry).
package hd

typealias c_2 = org.koin.core.registry.PropertyRegistry
typealias d_2 = org.koin.core.registry.ScopeRegistry
