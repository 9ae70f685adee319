/*
 * Functional interface that maps four inputs of independent types to one result.
 */
package function;

public interface QuadFunction<T1, T2, T3, T4, R> {
    R apply(T1 first, T2 second, T3 third, T4 fourth);
}
