package app.career

import app.account.settings.DbEncryptionStatus
import dbencryption.EncryptionSettingsStore

/** The pending database encryption change as last saved (EncryptionSettingsStore.getChangeRequestStatus). */
internal val EncryptionSettingsStore.changeRequestStatus: DbEncryptionStatus
    get() = getChangeRequestStatus()
