// Minified Koin names (org.koin.core) used by the decompiled Koin copy app/koin/KoinScopeKt.
package zc

typealias a_2 = org.koin.core.Koin
typealias c_2 = org.koin.core.KoinComponent
