/*
 * Contract for starting and reaching one Koin instance.
 */
package koin.bootstrap

import org.koin.core.Koin
import org.koin.core.KoinApplication

interface KoinContext {

    fun start(koinApplication: KoinApplication)

    fun get(): Koin
}
