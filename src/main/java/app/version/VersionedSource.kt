/*
 * Builds a RuleSet for an item by layering per-Android-level rule sets up to the source's own
 * sdkInt. Implementations override the getApiNNItems hooks they need, and every hook they leave
 * alone falls back to VersionedDefaults. collectAll calls the hooks from level 23 upward and folds
 * each result into an accumulator with mergeRules. As a result, a higher level's field or rule
 * replaces one with the same key from a lower level.
 */
package app.version

import android.annotation.SuppressLint
import android.os.Build
import cellfield.CellField
import rules.CellRule
import rules.RuleSet
import rules.RuleSets

/**
 * Contravariant in T: a source for a supertype can stand in for a source of any subtype.
 */
interface VersionedSource<in T> {

    /**
     * collectAll compares this value against the version codes, reading it from the source rather
     * than from the running device.
     */
    val sdkInt: Int

    @SuppressLint("SupportAnnotationUsage")
    fun getApi23Items(item: T): RuleSet = VersionedDefaults.getApi23Defaults(this, item)

    @SuppressLint("SupportAnnotationUsage")
    fun getApi24Items(item: T): RuleSet = VersionedDefaults.getApi24Defaults(this, item)

    fun getApi26Items(item: T): RuleSet = VersionedDefaults.getApi26Defaults(this, item)

    fun getApi28Items(item: T): RuleSet = VersionedDefaults.getApi28Defaults(this, item)

    fun getApi29Items(item: T): RuleSet = VersionedDefaults.getApi29Defaults(this, item)

    fun getApi30Items(item: T): RuleSet = VersionedDefaults.getApi30Defaults(this, item)

    fun getApi31Items(item: T): RuleSet = VersionedDefaults.getApi31Defaults(this, item)

    object VersionedDefaults {

        @SuppressLint("NewApi")
        fun <T> collectAll(source: VersionedSource<T>, item: T): RuleSet {
            // With sdkInt below 23 no hook runs and this empty set is returned.
            var result = RuleSets.empty()
            // Levels are applied in ascending order so later merges win: with sdkInt 28 the hooks
            // for 23, 24, 26 and 28 run, 29 to 31 are skipped, and a field set by both 24 and 28
            // keeps the 28 entry.
            if (source.sdkInt >= Build.VERSION_CODES.M) result = mergeRules(source, result, source.getApi23Items(item))
            if (source.sdkInt >= Build.VERSION_CODES.N) result = mergeRules(source, result, source.getApi24Items(item))
            if (source.sdkInt >= Build.VERSION_CODES.O) result = mergeRules(source, result, source.getApi26Items(item))
            if (source.sdkInt >= Build.VERSION_CODES.P) result = mergeRules(source, result, source.getApi28Items(item))
            if (source.sdkInt >= Build.VERSION_CODES.Q) result = mergeRules(source, result, source.getApi29Items(item))
            if (source.sdkInt >= Build.VERSION_CODES.R) result = mergeRules(source, result, source.getApi30Items(item))
            if (source.sdkInt >= Build.VERSION_CODES.S) result = mergeRules(source, result, source.getApi31Items(item))
            return result
        }

        // Every default ignores source and item and returns an empty set, so a hook left
        // unoverridden adds nothing.
        @SuppressLint("SupportAnnotationUsage")
        fun <T> getApi23Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        @SuppressLint("SupportAnnotationUsage")
        fun <T> getApi24Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        fun <T> getApi26Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        fun <T> getApi28Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        fun <T> getApi29Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        fun <T> getApi30Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        fun <T> getApi31Defaults(source: VersionedSource<T>, item: T): RuleSet = RuleSets.empty()

        // Entries of the extra set replace base entries with the same key.
        private fun mergeRules(source: VersionedSource<*>, base: RuleSet, extra: RuleSet): RuleSet {
            // Within one set, a repeated id keeps its last entry. Output order follows the
            // HashMap, not the input lists.
            val mergedFields = HashMap<Any?, CellField>(base.fields.size)
            // Base goes in first so that the putAll from extra overwrites it.
            mergedFields.putAll(base.fields.map { it.id to it })
            mergedFields.putAll(extra.fields.map { it.id to it })
            val mergedRules = HashMap<Any?, CellRule>(base.rules.size)
            // Rules are keyed by fieldId, so at most one rule per field survives the merge.
            mergedRules.putAll(base.rules.map { it.fieldId to it })
            mergedRules.putAll(extra.rules.map { it.fieldId to it })
            return RuleSet(ArrayList(mergedFields.values), ArrayList(mergedRules.values))
        }
    }
}
