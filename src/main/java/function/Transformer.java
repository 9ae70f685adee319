/*
 * Functional interface that converts one value of type T into type R.
 */
package function;

public interface Transformer<T, R> {
    R apply(T value);
}
