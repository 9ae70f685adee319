/*
 * Reads keyed values as Optional by reflected Type and writes values as Completable.
 */
package app.store2

import app.optional.Optional
import j8.Completable
import j8.Single
import java.lang.reflect.Type

interface KeyValueStore {

    fun <T> getOptional(key: String, type: Type): Single<Optional<T>>

    fun <T> put(key: String, value: T): Completable
}
