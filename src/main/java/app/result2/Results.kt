/*
 * Runs a supplier and turns its outcome into a FieldResult for one field.
 */
package app.result2

import result.FieldError
import result.FieldResult
import resultutil.ResultFactory
import cellfield.CellField
import cellfield.FieldName
import ru.zenlafen.common.exception.NullResultException

fun <T> toResult(fieldId: FieldName, throwingFun: () -> T): FieldResult = try {
    // A non-null value becomes a CellField success, and null becomes a NullResultException
    // failure.
    throwingFun.invoke()?.let {
        ResultFactory.success(
            actual = CellField.FACTORY.create(fieldId, it)
        )
    }
        ?: ResultFactory.failure(
            FieldError(
                fieldId = fieldId,
                error = NullResultException(),
            )
        )
} catch (e: Throwable) {
    // Any Throwable becomes a failure for fieldId, including one thrown by the factories inside
    // the try.
    ResultFactory.failure(
        FieldError(
            fieldId = fieldId,
            error = e,
        )
    )
}
