/*
 * The present-value case of Option, holding a non-null value.
 */
package core.option

data class Some<out T : Any>(val value: T) : Option<T>()
