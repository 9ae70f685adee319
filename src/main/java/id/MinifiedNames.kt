// Koin 2.1.6 under its minified names (org.koin.core.scope).
package id

typealias a_2 = org.koin.core.scope.Scope
