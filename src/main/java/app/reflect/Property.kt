/*
 * A property callable with const and lateinit flags and an accessor function type.
 */
package app.reflect

public interface Property<out V> : Callable2<V> {
    public val isConst: Boolean
    public val isLateinit: Boolean

    public interface PropertyAccessor<out V> : Function<V>
}
