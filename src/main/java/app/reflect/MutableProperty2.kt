/*
 * A receiver-taking property type that adds no members of its own.
 */
package app.reflect

public interface MutableProperty2<T, out V> : Property2<T, V>, Property<V>
