/*
 * Functional interface that tests a pair of values and returns a boolean.
 */
package function;

public interface BiPredicate<T1, T2> {
    boolean test(T1 first, T2 second);
}
