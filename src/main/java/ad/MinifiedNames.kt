// Koin 2.1.6 under its minified names (org.koin.core.context).
package ad

typealias d_2 = org.koin.core.context.KoinContextHandler
