// Koin's org.koin.core.definition, of which this package holds decompiled copies: the minified BeanDefinition.
package app.di.core

typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
