/*
 * Reports the pending database encryption change together with whether the database counts as
 * encrypted, and re-evaluates both whenever the change-request preference key is written.
 */
package app.career

import app.account.settings.DBEncryptionInfo as DbEncryptionInfo
import app.account.settings.DbEncryptionStatus
import app.card.toObservable
import app.rx.dispatch.logInfo
import app.webview.ValueSource
import dbencryption.EncryptionSettingsStore
import io.reactivex.rxjava3.core.Observable

class DatabaseMigrationStateProvider(private val migrationSettings: EncryptionSettingsStore) : ValueSource<DbEncryptionInfo> {
    override fun getValue(): DbEncryptionInfo {
        // A pending request decides the answer on its own, e.g. CHANGE_TO_NORMAL_DB gives false
        // whatever wasEncryptedAtLastLaunch says; only NONE falls back to the state recorded at
        // the last launch.
        val isEncryptDatabase = when (migrationSettings.changeRequestStatus) {
            DbEncryptionStatus.NONE -> migrationSettings.wasEncryptedAtLastLaunch()
            DbEncryptionStatus.CHANGE_TO_NORMAL_DB -> false
            DbEncryptionStatus.CHANGE_TO_ENCRYPTED_DB -> true
        }
        return DbEncryptionInfo(migrationSettings.changeRequestStatus, isEncryptDatabase)
    }

    override fun observeChanges(): Observable<DbEncryptionInfo> {
        return migrationSettings.preferences
            .toObservable()
            .filter { key -> key == EncryptionSettingsStore.KEY_CHANGE_REQUEST_STATUS }
            .map { migrationSettings.changeRequestStatus }
            .startWithItem(migrationSettings.changeRequestStatus)
            .map { getValue() }
            .logInfo()
    }
}
