/*
 * Builds a label from a class's full name, adding "::" and the qualifier value when that value is
 * not null.
 */
package app.di.core

import org.koin.ext.getFullName
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun describe(clazz: KClass<*>, qualifier: Qualifier?) =
    if (qualifier?.value != null) {
        clazz.getFullName() + "::" + qualifier.value
    } else {
        clazz.getFullName()
    }
