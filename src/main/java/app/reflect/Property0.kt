/*
 * A property read with no receiver, through get(), through its getter or as a Function0. Its
 * delegate may be null.
 */
package app.reflect

public interface Property0<out V> : Property<V>, app.function.Function0<V> {
    public fun get(): V
    public val getter: Property0Getter<V>
    public val delegate: Any?

    public interface Property0Getter<out V> : Property.PropertyAccessor<V>, app.function.Function0<V>
}
