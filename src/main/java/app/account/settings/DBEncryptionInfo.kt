/*
 * Pairs a database encryption transition status with a checked flag.
 */
package app.account.settings

data class DBEncryptionInfo(val status: DbEncryptionStatus, val isChecked: Boolean)
