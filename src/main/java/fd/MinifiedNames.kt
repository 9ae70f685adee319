// Koin 2.1.6 under its minified names (org.koin.core.parameter).
package fd

typealias a_2 = org.koin.core.parameter.DefinitionParameters
