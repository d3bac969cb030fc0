/*
 * A minimal factory interface in which each get call returns a value of T.
 */
package supply;

public interface Supplier<T> {
	T get();
}
