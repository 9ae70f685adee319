// Koin 2.1.6 under its minified names (org.koin.core).
package zc

typealias a_2 = org.koin.core.Koin
typealias c_2 = org.koin.core.KoinComponent
