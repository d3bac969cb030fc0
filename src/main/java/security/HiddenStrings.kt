package security

/**
 * Stand-in for the decoder of the app's encrypted resource strings (the Google sign-in client id
 * and secret). Its key is not part of this build and no decoder is written for it, so every call
 * refuses: sign-in with Google (an outside sign-in service) stays unavailable.
 */
fun decryptAes(encrypted: String): String =
    throw UnsupportedOperationException("encrypted resource strings cannot be read in this build")
