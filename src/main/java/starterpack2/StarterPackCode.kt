/*
 * Holds a code together with an expiry given in Unix seconds.
 */
package starterpack2

import java.util.Date

/**
 * スターターパックのコード。
 * @property expiresAt Unixタイムスタンプの秒単位で表現される有効期限
 */
data class StarterPackCode(
    val code: String,
    val expiresAt: Long,
) {
    fun isValid(now: Date): Boolean {
        val isEmpty = code.isEmpty() && expiresAt == 0L
        if (isEmpty) return false
        // Milliseconds become whole seconds: 5,500 ms gives 5, which is valid only if expiresAt is
        // greater than 5.
        return (now.time / 1000) < expiresAt
    }
}
