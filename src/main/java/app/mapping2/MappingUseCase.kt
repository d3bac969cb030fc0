package app.mapping2

import android.content.Context
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import dbencryption.EncryptionSettingsStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * At launch the SQLite helper is chosen by the encryption setting and the choice is saved as
 * "encrypted at last launch" (app.di.AppComponent.provideDatabaseHelper); the database of the
 * other kind is then left behind. This step deletes that left-behind file, so after a switch to
 * the encrypted database no plain copy of the data stays on the device.
 */
class MappingUseCase(
    private val dispatcher: ScreenStateDispatcher,
    private val encryptionSettingsStore: EncryptionSettingsStore,
    private val context: Context
) : LocalRepository, SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun syncLocal(): Single<Unit> = getSingle()

    override fun getSingle(): Single<Unit> = Single.fromCallable {
        // File names of app.database.EncryptedDatabaseHelper and app.database.EightDatabaseHelper.
        val unused = if (encryptionSettingsStore.wasEncryptedAtLastLaunch()) PLAIN_DATABASE else ENCRYPTED_DATABASE
        context.deleteDatabase(unused)
        Unit
    }.subscribeOn(Schedulers.io())

    private companion object {
        const val PLAIN_DATABASE = "eight_951.db"
        const val ENCRYPTED_DATABASE = "eight_951_enc.db"
    }
}
