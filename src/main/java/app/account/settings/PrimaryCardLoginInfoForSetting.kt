/*
 * Wraps one email string; toString prints it in data-class form.
 */
package app.account.settings

data class PrimaryCardLoginInfoForSetting(val email: String) {
    override fun toString(): String {
        return "PrimaryCardLoginInfoForSetting(email=$email)"
    }
}
