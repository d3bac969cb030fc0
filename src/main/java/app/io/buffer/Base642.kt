package app.io.buffer

import okio.ByteString.Companion.encodeUtf8

object Base642 {
    /**
     * Maps the index of a byte to the byte value of its corresponding Base64 character.
     */
    val standardAlphabet: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

    /**
     * Same as the standard alphabet except '-' and '_' replace '+' and '/', and it is held as a
     * ByteString.
     */
    val urlSafeAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()

}
