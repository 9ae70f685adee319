// The decompiled copy of Koin's Koin class (ModuleRegistry) needed Koin's internal members; its callers reach the real one.
package app.modules

typealias ModuleRegistry = org.koin.core.Koin
