/*
 * Functional interface that tests a single value and returns a boolean.
 */
package function;

public interface ValuePredicate<T> {
    boolean test(T value);
}
