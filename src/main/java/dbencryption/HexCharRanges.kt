/*
 * Holds the sixteen uppercase hexadecimal digits and a late-initialized encryption key.
 */
package dbencryption

import app.keystore.StoreKeyResult

object HexCharRanges {
    val hexRanges: List<Char> = ('0'..'9') + ('A'..'F')

    lateinit var encryptionKey: StoreKeyResult.StoreKeyValue
}
