// Koin 2.1.6 under its minified names (org.koin.core.definition).
package bd

typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias e_2 = org.koin.core.definition.Kind
