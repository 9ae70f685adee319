/*
 * Returns the sealed base type, so callers' lists infer FieldResult rather than a single subtype.
 */
package resultutil

import cellfield.CellField
import result.FieldError
import result.FieldResult

object ResultFactory {
    fun success(actual: CellField): FieldResult = FieldResult.Success(actual)

    fun failure(error: FieldError): FieldResult = FieldResult.Failure(error)
}
