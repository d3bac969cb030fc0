package app.mapping2

import app.database.DatabaseProvider
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Opens the SQLite database of the current encryption setting, which creates it or runs its
 * migrations (the helpers' onCreate/onUpgrade), then records the database version in the
 * preferences.
 */
class SqLiteMigrationUseCase(
    private val dispatcher: ScreenStateDispatcher,
    private val databaseProvider: DatabaseProvider,
    private val prefs: AppPreferences
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    fun syncRemote(): Single<Unit> = getSingle()

    override fun getSingle(): Single<Unit> = Single.fromCallable {
        databaseProvider.openDatabase()
        prefs.resetDbVersion()
    }.subscribeOn(Schedulers.io())
}
