package app.io.buffer

object Base642 {
    /**
     * Maps the index of a byte to the byte value of its corresponding Base64 character.
     */
    val standardAlphabet: ByteArray = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data

    /**
     * Same as the standard alphabet except '-' and '_' replace '+' and '/', and it is held as a
     * ByteString.
     */
    val urlSafeAlphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")

}
