/*
 * A property read from a receiver of type T, usable itself and through its getter as a Function1.
 */
package app.reflect

public interface Property2<T, out V> : Property<V>, app.function.Function1<T, V> {
    public val getter: Property2Getter<T, V>

    public interface Property2Getter<T, out V> : Property.PropertyAccessor<V>, app.function.Function1<T, V>
}
