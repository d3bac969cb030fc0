/*
 * Generic contract for producing a copy of type T, covariant in T.
 */
package pr

interface Copyable<out T> {
    fun copy(): T
}
