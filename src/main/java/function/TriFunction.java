/*
 * Functional interface that maps three inputs of independent types to one result.
 */
package function;

public interface TriFunction<T1, T2, T3, R> {
    R apply(T1 first, T2 second, T3 third);
}
