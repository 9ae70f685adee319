// Koin's org.koin.core.context, of which this package holds decompiled copies: its minified KoinContextHandler.
package koin.bootstrap

typealias d_2 = org.koin.core.context.KoinContextHandler
