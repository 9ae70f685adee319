// Koin 2.1.6 under its minified names (org.koin.core.logger).
package dd

typealias a_2 = org.koin.core.logger.EmptyLogger
typealias c_2 = org.koin.core.logger.Logger
