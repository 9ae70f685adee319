// Minified Koin name (org.koin.core.context) used by the decompiled Koin copy app/koin/KoinScopeKt.
package ad

typealias d_2 = org.koin.core.context.KoinContextHandler
