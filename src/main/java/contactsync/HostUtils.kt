/*
 * Groups host-string helpers with small Android and locale utilities. canonicalHost is the main
 * path. Input containing a colon goes to parseIpv6, and its 16 bytes are written back out with the
 * longest zero run compressed. Any other input is converted with IDN.toASCII, lowercased, and
 * rejected if it holds control, non-ASCII or listed special characters. The keyboard and locale
 * helpers share no state with it.
 */
package contactsync

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.deeplink.DateFormatter
import app.io.buffer.d_2
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import app.events.q9_2
import sz.b_2
import app.measurement.internal.f2

object HostUtils : f2 {

    /**
     * Fixed name lists; no member of this object reads them.
     */
    val RESERVED_EVENT_NAMES = arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id"
    )

    val RESERVED_PARAM_NAMES = arrayOf(
        "_ln",
        "_fot",
        "_fvt",
        "_ldl",
        "_id",
        "_lair",
        "_fi",
        "_lte",
        "_se",
        "_npa",
        "_sno",
        "_sid",
        "_lgclid",
        "_sno",
        "_sid"
    )

    /**
     * Parses the IPv6 text between pos and limit into 16 bytes, or returns null. Each hex group
     * writes two bytes at b. A "::" records where compressed zeros go, and at the end the bytes
     * after that point are moved to the tail and the gap is zero-filled. For "1::2": group 1 fills
     * bytes 0-1, "::" advances b to 4 and sets compress to 4, group 2 fills bytes 4-5, then bytes
     * 4-5 move to 14-15 and bytes 4-13 are zeroed.
     */
    fun parseIpv6(s: String, pos: Int, limit: Int): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1
        var i = pos
        while (i < limit) {
            // A ninth group, or any text left once all 16 bytes are written, fails.
            if (b == address.size) {
                return null
            }
            if (i + 2 <= limit && s.startsWith("::", i)) {
                // "::" は一度しか使えません。
                if (compress != -1) {
                    return null
                }
                i += 2
                // The "::" itself reserves one zero group, so compress points just past it.
                b += 2
                compress = b
                // Text ending in "::" stops here, leaving the zero run at the tail.
                if (i == limit) {
                    break
                }
            } else if (b != 0) {
                // Groups after the first need a separator, since "::" was already handled above.
                if (s.startsWith(":", i)) {
                    i++
                } else if (s.startsWith(".", i)) {
                    // 末尾の IPv4 部分を直前のグループの位置から 4 バイトとして書き込みます。
                    val addressOffset = b - 2
                    var ipv4Index = addressOffset
                    // The digits before the first dot were already read as a hex group, which
                    // advanced b by 2. Parsing therefore restarts at groupOffset and overwrites
                    // those two bytes.
                    var ipv4Pos = groupOffset
                    var decoded = false
                    while (true) {
                        if (ipv4Pos >= limit) {
                            decoded = ipv4Index == addressOffset + 4
                            break
                        }
                        if (ipv4Index == address.size) {
                            break
                        }
                        if (ipv4Index != addressOffset) {
                            if (s[ipv4Pos] != '.') {
                                break
                            }
                            ipv4Pos++
                        }
                        var value = 0
                        var end = ipv4Pos
                        var malformed = false
                        while (end < limit) {
                            val c = s[end]
                            if (c < '0' || c > '9') {
                                break
                            }
                            // 先頭の 0 は許しません。
                            if (value == 0 && ipv4Pos != end) {
                                malformed = true
                                break
                            }
                            value = value * 10 + c.code - '0'.code
                            // Each octet stops at 255, so "256" fails.
                            if (value > 255) {
                                malformed = true
                                break
                            }
                            end++
                        }
                        // An empty octet, as in "1..2", fails.
                        if (malformed || end - ipv4Pos == 0) {
                            break
                        }
                        address[ipv4Index++] = value.toByte()
                        ipv4Pos = end
                    }
                    if (!decoded) {
                        return null
                    }
                    // b was already two past addressOffset, so adding two leaves it at
                    // addressOffset + 4. The IPv4 part must end the text.
                    b += 2
                    break
                } else {
                    return null
                }
            }
            groupOffset = i
            var group = 0
            while (i < limit) {
                // The value from b_2.q is used as a hex digit, and -1 ends the group.
                val hexDigit = b_2.q(s[i])
                if (hexDigit == -1) {
                    break
                }
                group = (group shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // A group takes one to four digits, so "12345" fails.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }
            // Writes the group high byte first.
            address[b++] = (group ushr 8 and 0xff).toByte()
            address[b++] = (group and 0xff).toByte()
        }
        if (b != address.size) {
            // Fewer than 16 bytes without a "::" fails, for example "1:2:3".
            if (compress == -1) {
                return null
            }
            // Moves the bytes written after compress to the end of the array, then zeroes the gap
            // between (see the "1::2" example above).
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    /**
     * この view が属するウィンドウのソフトキーボードを閉じます。
     */
    fun Context.hideKeyboard(view: View) {
        // Declared inside the object, this extension is callable only with HostUtils in scope.
        // HIDE_NOT_ALWAYS keeps a keyboard open if it was shown with SHOW_FORCED.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** If `host` is an IP address this returns the IP address in canonical form.  */
    fun String.canonicalHost(): String? {
        // If the input contains a :, it’s an IPv6 address.
        if (contains(":")) {
            // If the input is encased in square braces "[...]", drop 'em.
            val inetAddress =
                if (startsWith("[") && endsWith("]")) {
                    parseIpv6(this, 1, length - 1)
                } else {
                    // Without a bracket at both ends, the whole string goes to parseIpv6.
                    parseIpv6(this, 0, length)
                }
                    ?: return null
            val address = inetAddress.address
            if (address.size == 16) {
                // 最も長い 0 の連続 (2 グループ以上) を "::" に置き換えます。
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val runStart = i
                    // Each step checks one two-byte group. i stays even, so address[i + 1] stays
                    // inside the array.
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val runLength = i - runStart
                    // Only runs of at least two zero groups (four bytes) qualify, and the strict
                    // comparison keeps the first of equal runs. In 1:0:0:2:0:0:3:4 the run at
                    // bytes 2-5 wins.
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart
                        longestRunLength = runLength
                    }
                    // Skips the non-zero group that ended the run, or steps past the end.
                    i += 2
                }
                val buffer = d_2()
                i = 0
                while (i < address.size) {
                    if (i == longestRunOffset) {
                        // This call plus the call made before the next group gives two in a row
                        // for the run. When nothing follows the run, the second call is made here
                        // instead.
                        buffer.E(58)
                        i += longestRunLength
                        if (i == 16) {
                            buffer.E(58)
                        }
                    } else {
                        if (i > 0) {
                            buffer.E(58)
                        }
                        // Rebuilds the 16-bit group from its two unsigned bytes.
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        buffer.f0(group.toLong())
                        i += 2
                    }
                }
                return buffer.s()
            }
            if (address.size == 4) {
                return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
            }
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
        try {
            // Try to turn the host into an ASCII host.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            // 返されたアスキーホストが無い場合のフォールバック
            if (result.isEmpty()) {
                return null
            }
            // url should not contain control characters
            for (index in result.indices) {
                var c = result[index]
                if (c <= '\u001f' || c >= '\u007f') {
                    return null
                }
            }
            // host should not contain some special characters
            for (index in " #%/:?@[\\]".indices) {
                // Any space, #, %, /, :, ?, @, [, backslash or ] rejects the host.
                if (result.indexOf(" #%/:?@[\\]".get(index)) != -1) {
                    return null
                }
            }
            return result
        } catch (e: IllegalArgumentException) {
            return null
        }

    }

    override fun zza(): Any {
        return q9_2.t.zza().e()
    }

    fun getPreferredLocale(context: Context): Locale {
        val def = Locale.getDefault()
        // Any default locale that DateFormatter.isJapanese rejects maps to Locale.US, so only two
        // results are possible.
        return if (DateFormatter.isJapanese(def, context)) Locale.JAPAN else Locale.US
    }

    public fun usesJapaneseLocale(context: Context): Boolean {
        // Checks the chosen locale, Locale.JAPAN or Locale.US, rather than the default itself.
        return DateFormatter.isJapanese(getPreferredLocale(context), context)
    }
}
