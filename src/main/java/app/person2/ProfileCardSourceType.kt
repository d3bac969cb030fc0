/*
 * Source type codes for profile cards; only MANUAL_PROFILE_CARD, with code 7, is declared.
 */
package app.person2

enum class ProfileCardSourceType(val value: Int) {
    MANUAL_PROFILE_CARD(7);

    companion object
}
