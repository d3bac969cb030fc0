/*
 * Holds one shared person entry as a Realm object keyed by key, and builds it from a positional
 * string array.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import util.ApiMapper
import java.net.URLDecoder

open class PersonShareRecord(
    @PrimaryKey open var key: String = "",
    open var token: String = "",
    open var url: String = "",
    open var title: String = "",
    open var company: String = "",
    open var department: String = "",
    open var memo: String? = null,
    open var avatar: String = "",
    open var phone: String = "",
    open var isFavorite: Boolean = false,
    open var isHidden: Boolean = false,
    open var email: String = "",
    open var address: String = "",
    open var sortIndex: Int = 0,
    open var visibility: Int = 0,
    open var isVerified: Boolean = false,
    open var isPinned: Boolean = false,
    open var normalizedUrl: String = ""
) : RealmObject() {

    companion object Factory {
        /**
         * Builds a [PersonShareRecord] from split field values; the memo at index 10 is URL-decoded.
         */
        fun fromFields(ss: Array<String>): PersonShareRecord {
            // The array must hold at least 16 values in the order read below, or indexing throws.
            val profile = PersonShareRecord()
            profile.key = ss[0]
            profile.token = ss[1]
            profile.title = ss[2]
            profile.url = ss[3]
            profile.avatar = ss[4]
            profile.company = ss[5]
            profile.department = ss[6]
            profile.phone = ss[7]
            profile.address = ss[8]
            profile.email = ss[9]
            // Decoding turns %xx escapes and plus signs into characters, so "a%20b+c" becomes "a b
            // c".
            profile.memo = URLDecoder.decode(ss[10], "UTF-8")
            // toBoolean gives true only for "true" in any letter case; any other text gives false.
            profile.isFavorite = ss[11].toBoolean()
            profile.isVerified = ss[12].toBoolean()
            profile.isPinned = ss[13].toBoolean()
            // toInt throws NumberFormatException for text that is not a whole number, so no record
            // is returned.
            profile.sortIndex = ss[14].toInt()
            profile.isHidden = ss[15].toBoolean()
            // Must run after url is set from index 3. visibility is never read from the array and
            // stays 0.
            profile.normalizedUrl = ApiMapper.normalizeToHiragana(profile.url)
            return profile
        }
    }
}
