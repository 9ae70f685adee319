// Koin 2.1.6 under its minified names (org.koin.core.module).
package ed

typealias a_2 = org.koin.core.module.Module
