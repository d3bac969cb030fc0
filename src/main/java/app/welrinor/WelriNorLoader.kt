package app.welrinor

import android.content.Context
import app.analytics.Analytics
import app.core.types.Version
import app.dispatch5.AccountExecutor
import app.dispatch5.SharedUseCaseScope
import app.dispatch5.SingleUseCase
import app.events.UseCaseHelpers
import app.preferences.AppPreferences
import app.startup.StartupRepository
import app.sync2.StartLoadingStatus
import app.tracking.UserEventTracker
import net.dorviria.datasource.sqlite.CardDatabase
import net.dorviria.net.account.EightNewAccountManager
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Builds the startup loading status, syncs it, records it with the event tracker and analytics,
 * then refreshes the holder; a timeout or error in the first steps falls back to the state
 * already read, or to a fresh local read if none was taken.
 */
class WelriNorLoader(
    private val source: SharedUseCaseScope,
    private val config: AppPreferences,
    private val accountManager: EightNewAccountManager,
    private val repository: StartupRepository,
    private val executor: AccountExecutor,
    private val analytics: Analytics,
    private val context: Context,
    private val database: CardDatabase,
    private val eventTracker: UserEventTracker,
) : SingleUseCase<StartLoadingStatus> {

    // A stored user status allows a shorter wait before falling back
    private val timeoutSeconds = config.userStatus?.let { 2L } ?: 10L

    override val scope get() = source

    override fun getSingle(): Single<StartLoadingStatus> {
        // The first read happens inside the stream, so nothing runs until the Single is
        // subscribed.
        val firstRead = AtomicReference<StartLoadingStatus?>()
        val loaded = lc.a_2 { readState().also { firstRead.set(it) } }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val synced = loaded.doOnSuccess { state -> repository.sync(state) }
        val tracked = synced.flatMap { state -> eventTracker.track(state) }
        val reported = tracked.flatMap { state -> analytics.track(state) }
        // Timeout and fallback cover only the steps before it; an error in the final refresh still
        // reaches the subscriber.
        val recovered = reported
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .onErrorReturn { firstRead.get() ?: readState() }
        return recovered.doOnSuccess { state -> repository.refreshHolder(state) }
    }

    /**
     * Reads stored preferences and clears the first-launch flag as a side effect, so calling it
     * twice changes the result.
     */
    fun readState(): StartLoadingStatus {
        val appVersion = Version(config.applicationVersion)
        val systemVersion = Version(UseCaseHelpers.currentAppVersion(context))

        val status = StartLoadingStatus(
            config.firstStartState,
            accountManager.hasAccount(),
            // A missing stored version or a different installed version counts as an update
            appVersion.toString().isEmpty() || systemVersion != appVersion,
            appVersion,
            config.dbVersion
        )
        // Cleared only after the status captured the old value, so this status still reports the
        // first launch.
        if (status.isFirstLaunch) {
            config.firstStartState = false
        }
        return status
    }

}
