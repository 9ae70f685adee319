// kotlin.coroutines, which the decompiled kotlinx-coroutines copies import as coroutine.context.
package coroutine.context

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
