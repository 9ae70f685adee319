/*
 * Functional interface that receives one value and returns nothing.
 */
package function;

public interface ValueConsumer<T> {
    void accept(T value);
}
