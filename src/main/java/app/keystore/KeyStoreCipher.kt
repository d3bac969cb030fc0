/*
 * Encrypts strings with an RSA key pair kept in the Android keystore and decrypts them back, with
 * one pair per KeyAliasType whose enum name is the alias. encrypt creates the pair on first use,
 * trying the legacy spec from createKeyPairSpec and falling back to KeyGenParameterSpec if that
 * throws. It then encrypts with the certificate's public key and returns Base64 text. decrypt
 * reverses both steps with the private key and needs the pair to exist already, so text encrypted
 * before removeKeyStore ran cannot be decrypted afterwards.
 */
package app.keystore

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

object KeyStoreCipher {

    enum class KeyAliasType {
        REALM,
        SQLITE
    }

    /**
     * Loaded once with no stream or password and shared by every call.
     */
    private val keyStore =
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    fun encrypt(context: Context, keyAlias: KeyAliasType, plainText: String): String {
        val strAlias = keyAlias.name
        if (!keyStore.containsAlias(strAlias)) {
            try {
                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
                    initialize(createKeyPairSpec(context, keyAlias))
                    generateKeyPair()
                }
            } catch (e: Exception) {
                // The legacy spec was rejected; generate the key pair with KeyGenParameterSpec instead.
                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore").apply {
                    val start = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    // The key is valid from now until 100 years from now.
                    end.add(Calendar.YEAR, 100)

                    val spec =
                        KeyGenParameterSpec.Builder(
                            strAlias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setCertificateSubject(X500Principal("CN=%s".format(strAlias)))
                            .setCertificateSerialNumber(BigInteger.valueOf(1000000))
                            .setKeyValidityStart(start.time)
                            .setKeyValidityEnd(end.time)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .build()

                    initialize(spec)
                    generateKeyPair()
                }
            }
        }

        // Only the certificate's public key is needed to encrypt.
        val publicKey = keyStore.getCertificate(strAlias).publicKey

        val inCipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.ENCRYPT_MODE, publicKey)
        }

        // One RSA block takes the whole UTF-8 text, so doFinal throws if the text is longer than
        // the key allows.
        val cipherText = inCipher.doFinal(plainText.toByteArray())
        // DEFAULT inserts line breaks, and decrypt decodes with the same flag, which accepts them.
        return Base64.encodeToString(cipherText, Base64.DEFAULT)
    }

    fun decrypt(keyAlias: KeyAliasType, encryptedText: String?): String {
        val strAlias = keyAlias.name
        // Throws IllegalStateException if encrypt never ran for this alias or the pair was
        // removed.
        check(keyStore.containsAlias(strAlias)) { "$strAlias is not in KeyStore." }

        // Keystore entries have no password, so null is passed.
        val privateKey = keyStore.getKey(strAlias, null)

        val output: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            init(Cipher.DECRYPT_MODE, privateKey)
        }

        val decodedBytes = output.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
        return String(decodedBytes)
    }

    /**
     * Deletes the alias's key pair, so the next encrypt creates a new one; a missing alias is left
     * alone.
     */
    fun removeKeyStore(keyAlias: KeyAliasType) {
        val strAlias = keyAlias.name
        if (keyStore.containsAlias(strAlias)) {
            keyStore.deleteEntry(strAlias)
        }
    }

    /**
     * Same alias subject, serial and 100-year validity as the fallback in encrypt, but with no
     * padding set.
     */
    fun createKeyPairSpec(context: Context, keyAlias: KeyAliasType): KeyPairGeneratorSpec {
        val strAlias = keyAlias.name
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 100)

        return KeyPairGeneratorSpec.Builder(context).apply {
            setAlias(strAlias)
            setSubject(X500Principal("CN=%s".format(strAlias)))
            setSerialNumber(BigInteger.valueOf(1000000))
            setStartDate(start.time)
            setEndDate(end.time)
        }.build()
    }

}
