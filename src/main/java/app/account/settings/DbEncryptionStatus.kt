/*
 * Database encryption transitions, each tied to an integer starting at zero.
 */
package app.account.settings

enum class DbEncryptionStatus(val value: Int) {
    NONE(0),
    CHANGE_TO_ENCRYPTED_DB(1),
    CHANGE_TO_NORMAL_DB(2);

    companion object
}
