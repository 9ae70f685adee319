/*
 * Builds a CellFields, which is rules.RuleSet, by passing field results to FieldCollector.collect.
 */
package cell.fields

import fields.FieldCollector
import result.FieldResult

typealias CellFields = rules.RuleSet

object CellFieldsFactory {
    fun create(vararg results: FieldResult): CellFields = FieldCollector.collect(*results)
}
