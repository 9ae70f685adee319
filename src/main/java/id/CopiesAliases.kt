// Koin's org.koin.core.scope (minified id): ScopeDefinition under the name the Module copy probe.ProbeSession uses.
package id

typealias ProbeListener = org.koin.core.scope.ScopeDefinition
