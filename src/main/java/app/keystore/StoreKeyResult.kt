/*
 * Sealed result type whose one case wraps a string that toString returns unchanged.
 */
package app.keystore

sealed class StoreKeyResult {

    class StoreKeyValue(val value: String) : StoreKeyResult() {
        override fun toString(): String {
            return value
        }
    }
}
