/*
 * Creates a random 64-character Realm key, saves it encrypted through KeyStoreCipher in private
 * preferences, and returns the plain key to the caller.
 */
package app.model5

import android.content.Context
import android.content.SharedPreferences
import app.keystore.KeyStoreCipher
import java.security.SecureRandom

class EncryptionKeyStore(val context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("realmEncryptedKey", Context.MODE_PRIVATE)

    fun generateKey(): String {
        val random = SecureRandom()
        val key = (0 until 64).map {
            KEY_CHARS[random.nextInt(KEY_CHARS.size)]
        }.joinToString("")

        prefs.edit().putString("ENCRYPTED_KEY", KeyStoreCipher.encrypt(context, KeyStoreCipher.KeyAliasType.REALM, key)).apply()

        return key
    }

    companion object {
        /**
         * The 94 characters with codes 33 through 126; each one encodes to a single byte.
         */
        val KEY_CHARS = (33.toChar()..126.toChar()).toList()
    }
}
