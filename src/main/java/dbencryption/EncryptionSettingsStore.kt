/*
 * Keeps a pending database encryption change request and a last-launch encryption flag in private
 * shared preferences. The request is stored as the status's int value and read back by matching
 * that value. isChangeRequested reduces it to whether any change is pending.
 */
package dbencryption

import android.content.Context
import app.account.settings.DbEncryptionStatus

class EncryptionSettingsStore(context: Context) {

    val preferences = context.getSharedPreferences("sqliteEncryptionSetting", Context.MODE_PRIVATE)

    fun getChangeRequestStatus(): DbEncryptionStatus {
        // A missing key reads as NONE.
        val value = preferences.getInt("KEY_IS_DB_CHANGE_REQUEST_STATUS", DbEncryptionStatus.NONE.value)
        // A stored int that matches no status throws rather than falling back to a default.
        return DbEncryptionStatus.values().find { pelleRel -> pelleRel.value == value }
                ?: throw IllegalArgumentException("value is $value")
    }

    /**
     * apply() writes asynchronously; a read made straight after may not yet see the new value.
     */
    fun setChangeRequestStatus(status: DbEncryptionStatus) {
        preferences.edit().putInt("KEY_IS_DB_CHANGE_REQUEST_STATUS", status.value).apply()
    }

    fun isChangeRequested(): Boolean {
        // Because this when is returned, it must cover every status, so a new status will not
        // compile until it is handled here.
        return when (getChangeRequestStatus()) {
            DbEncryptionStatus.NONE -> false
            DbEncryptionStatus.CHANGE_TO_ENCRYPTED_DB -> true
            DbEncryptionStatus.CHANGE_TO_NORMAL_DB -> true
        }
    }

    fun wasEncryptedAtLastLaunch(): Boolean {
        // Reads false if the key was never stored.
        return preferences.getBoolean("KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH", false)
    }

    companion object {
        /** The preference key of the pending change request (getChangeRequestStatus reads it). */
        const val KEY_CHANGE_REQUEST_STATUS = "KEY_IS_DB_CHANGE_REQUEST_STATUS"
    }
}
