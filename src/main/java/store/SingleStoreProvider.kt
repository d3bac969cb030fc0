/*
 * Returns one store without any key; the store type is covariant.
 */
package store

interface SingleStoreProvider<out Store : Any> {
    fun get(): Store
}
