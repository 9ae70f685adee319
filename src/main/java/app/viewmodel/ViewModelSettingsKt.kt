package app.viewmodel

import org.koin.core.definition.BeanDefinition

/**
 * Applies to any BeanDefinition regardless of type argument and always passes the fixed key "isViewModel"
 * with the value true.
 */
fun BeanDefinition<*>.setIsViewModel() {
    properties.set("isViewModel", true)
}
