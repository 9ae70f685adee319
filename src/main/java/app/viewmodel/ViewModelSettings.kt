package app.viewmodel

import app.di.core.a_2

/**
 * Applies to any a_2 regardless of type argument and always passes the fixed key "isViewModel"
 * with the value true.
 */
fun a_2<*>.setIsViewModel() {
    properties.set("isViewModel", true)
}
