/*
 * Whether an email action is needed: none, or editing the address used for authentication.
 */
package app.profile.card

enum class EmailAuthAction {
    NONE,
    EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION
}
