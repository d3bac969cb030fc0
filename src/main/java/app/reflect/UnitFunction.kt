/*
 * A function type whose result is Unit. None of its members use V.
 */
package app.reflect

public interface UnitFunction<out V> : Function<Unit>
