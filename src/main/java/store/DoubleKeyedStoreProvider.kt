/*
 * Returns a store for a pair of keys; keys are in, store out.
 */
package store

interface DoubleKeyedStoreProvider<in Key1 : Any, in Key2 : Any, out Store : Any> {
    fun getStore(key1: Key1, key2: Key2): Store
}
