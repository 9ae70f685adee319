/*
 * Turns a call that may return null or throw into the project's Result type.
 */
package app.result

import app.geo.Result

/**
 * Runs [throwingFun]; a null result yields [errorOnNull], a thrown exception yields a failure wrapping it.
 */
fun <T: Any> safeCall(errorOnNull: Result.Error, throwingFun: () -> T?): Result<T> {
    // Stays errorOnNull unless the call returns non-null or throws.
    var result: Result<T> = errorOnNull

    // Catches Throwable, so Errors such as OutOfMemoryError also become Result.Error.
    try{
        throwingFun.invoke()?.also {
            result = Result.Success(it)
        }
    }catch (t: Throwable){
        result = Result.Error(t)
    }
    return result
}
