// Koin's Module (org.koin.core.module) under the name a_2 that the module code uses.
package ed

/**
 * Only a name: a_2 and Module are the same type everywhere.
 */
typealias a_2 = org.koin.core.module.Module
