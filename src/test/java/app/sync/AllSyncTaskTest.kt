/*
 * Covers two sync steps. The first runs MappingUseCase.syncLocal with the stored encryption flag
 * set and expects the eight_951.db file to be deleted. The second builds AllSyncTask from a
 * failing account step, a recording local step and a migration step over a database that throws.
 * It expects the account's error to reach the subscriber and no later step to run.
 */
package app.sync

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.background.AccountProvider
import app.dispatch5.UseCaseDispatcher
import app.mapping2.MappingUseCase
import app.webview.RequestDelayer
import dbencryption.EncryptionSettingsStore
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AllSyncTaskTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun localStepDeletesTheDatabaseTheSettingNoLongerUses() {
        val settings = EncryptionSettingsStore(context)
        // Marks the last launch as having used an encrypted database; with this flag set,
        // syncLocal is expected to remove eight_951.db.
        settings.preferences.edit().putBoolean("KEY_IS_ENCRYPTED_DB_WHEN_LAST_LAUNCH", true).commit()
        // Creates the database file so its deletion can be observed.
        context.openOrCreateDatabase("eight_951.db", Context.MODE_PRIVATE, null).close()

        // await blocks until the local step ends; only the file is checked afterwards, not the
        // result.
        MappingUseCase(UseCaseDispatcher(RequestDelayer()), settings, context).syncLocal().test().await()

        assertFalse(context.getDatabasePath("eight_951.db").exists())
    }

    @Test
    fun stepsRunInOrderAndAFailedAccountStopsTheRest() {
        val steps = mutableListOf<String>()
        val account = object : AccountProvider {
            // Records the step and then throws, so the single fails right after "account" is
            // logged.
            override fun loadAccount(): Single<Unit> = Single.fromCallable { steps += "account"; throw IllegalStateException() }
        }
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        // The local step records itself, so its absence from steps shows it never ran.
        val local = object : app.mapping2.LocalRepository {
            override fun syncLocal(): Single<Unit> = Single.fromCallable { steps += "local" }
        }
        // The migration step gets FailingDatabase, so touching the database there would throw
        // AssertionError and fail the error type check.
        val task = AllSyncTask(
            dispatcher, account,
            net.dorviria.common.domain.usecase.AllSyncUseCase(dispatcher, context), local,
            app.mapping2.SqLiteMigrationUseCase(dispatcher, FailingDatabase, app.preferences.AppPreferences(
                context.getSharedPreferences("test", Context.MODE_PRIVATE), com.google.gson.Gson()))
        )

        // The account's IllegalStateException must reach the subscriber.
        task.getSingle().test().await().assertError(IllegalStateException::class.java)

        assertEquals(listOf("account"), steps)
    }

    /**
     * Any use of this database throws AssertionError, a different type from the expected
     * IllegalStateException.
     */
    private object FailingDatabase : app.database.DatabaseProvider {
        override val database: app.database.SqlDatabase get() = throw AssertionError()
        override fun openDatabase(): app.database.SqlDatabase = throw AssertionError()
    }
}
