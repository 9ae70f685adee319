// Koin's qualifier interface, under the names the decompiled qualifier copies in this package use.
package text.names

typealias NamedValue = org.koin.core.qualifier.Qualifier
typealias TextValue = org.koin.core.qualifier.Qualifier
