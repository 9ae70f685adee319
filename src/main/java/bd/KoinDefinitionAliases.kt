// Koin's BeanDefinition and Kind (org.koin.core.definition) under the names a_2 and e_2 that the module code uses.
package bd

/**
 * a_2 keeps BeanDefinition's type parameter, so a_2<Foo> is BeanDefinition<Foo>.
 */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias e_2 = org.koin.core.definition.Kind
