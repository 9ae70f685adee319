/*
 * Models each field read as a success or a failure, so callers collect both.
 */
package result

import cellfield.CellField
import cellfield.FieldName

/**
 * The outcome of reading one field: the field, or the error that kept it from being read.
 */
sealed class FieldResult {
    data class Success(val actual: CellField) : FieldResult()

    data class Failure(val error: FieldError) : FieldResult()
}

/**
 * fieldId names the field, since a failure carries no CellField.
 */
data class FieldError(val fieldId: FieldName, val error: Throwable)
