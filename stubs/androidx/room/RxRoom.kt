// Stand-in for androidx.room.RxRoom from room-rxjava2 (not served): runs a generated DAO's query
// as an RxJava 2 Single.
package androidx.room

import io.reactivex.Single
import java.util.concurrent.Callable

object RxRoom {
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<out T>): Single<T> = Single.fromCallable(callable)
}
