/*
 * A property read with no receiver that also has a setter taking the new value.
 */
package app.reflect

public interface MutableProperty<V> : Property0<V>, Property<V> {
    public val setter: MutablePropertySetter<V>

    public interface MutablePropertySetter<V> : UnitFunction<V>, app.function.Function1<V, Unit>
}
