/*
 * Thin static wrappers that let Java code compare two raw Comparable values, or take the larger
 * one, through Kotlin's comparison helpers.
 */
package app.util;

public final class ComparableUtils {

    public static int compare(final Comparable n1, final Comparable n2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(n1, n2);
    }

    public static Comparable max(final Comparable n1, final Comparable n2) {
        return kotlin.comparisons.ComparisonsKt.maxOf(n1, n2);
    }
}
