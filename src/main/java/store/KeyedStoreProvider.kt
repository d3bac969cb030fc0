/*
 * Returns a store for one key; the key is in, store out.
 */
package store

interface KeyedStoreProvider<in Key : Any, out Store : Any> {
    fun get(key: Key): Store
}
