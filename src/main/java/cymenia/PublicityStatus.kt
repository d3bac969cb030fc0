/*
 * Pairs each visibility level with a display string resource and two JSON integer encodings. The
 * own-profile policy encoding covers all three levels, while the publicity encoding has no code
 * for PRIVATE.
 */
package cymenia

import androidx.annotation.StringRes
import net.eightapp.R

enum class PublicityStatus(@StringRes val titleResId: Int) {
    ACTIVATED_USER(R.string.privacy_setting_release_select_eight_user),
    LINKED_USER(R.string.privacy_setting_release_select_exchange),
    PRIVATE(R.string.privacy_setting_profile_url_private);

    fun toMyProfilePolicyJsonValue(): Int = myProfilePolicyJsonValue
    fun toPublicityJsonValue(): Int = publicityJsonValue

    /**
     * The codes step by ten: ACTIVATED_USER is 20, LINKED_USER is 30 and PRIVATE is 40.
     */
    val myProfilePolicyJsonValue: Int
        get() = when (this) {
            ACTIVATED_USER -> 20
            LINKED_USER -> 30
            PRIVATE -> 40
        }

    /**
     * [PRIVATE] を指定すると [UnsupportedOperationException] を投げる。
     */
    private val publicityJsonValue: Int
        get() = when (this) {
            ACTIVATED_USER -> 1
            LINKED_USER -> 2
            PRIVATE -> throw UnsupportedOperationException("$this is not included in publicityJsonValue")
        }

    companion object {
        private val publicityStatuses = PublicityStatus.values().filterNot { it == PRIVATE }

        /**
         * Searches only the non-PRIVATE members, so the throwing getter is never reached: 1 gives
         * ACTIVATED_USER, 2 gives LINKED_USER, and any other value, even a policy code like 20,
         * throws IllegalArgumentException.
         */
        fun fromPublicityJsonValue(i: Int): PublicityStatus =
            publicityStatuses.firstOrNull { it.publicityJsonValue == i } ?: throw IllegalArgumentException("$i is unexpected value.")
    }
}
