package app.util;

public final class ComparableUtils extends BaseUtils {

    /**
     * Raw Comparable wrappers; ordering and null handling come from the delegates.
     */
    public static int compare(final Comparable n1, final Comparable n2) {
        return ComparisonHelper.compare(n1, n2);
    }

    public static Comparable max(final Comparable n1, final Comparable n2) {
        return Comparisons.max(n1, n2);
    }
}
