/*
 * Supplies the database key by reading it from HexCharRanges at call time.
 */
package app.database

import dbencryption.HexCharRanges

internal object EncryptionKeyProvider : () -> String {
    override fun invoke(): String = HexCharRanges.encryptionKey.value
}
