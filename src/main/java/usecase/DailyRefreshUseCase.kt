/*
 * Runs the account refresh at most once per calendar day. The last successful refresh time stored
 * in preferences is compared with the current time. Only on a new day is the AccountApi fetched on
 * the IO scheduler and told to refresh. A successful refresh stores the new time, and any failure
 * is swallowed, so the Single always emits Unit.
 */
package usecase

import android.content.Context

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import api.client.AccountApi
import api.client.ApiProvider

import app.preferences.AppPreferences

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase

/**
 * 毎日1回の更新確認
 */
class DailyRefreshUseCase @Inject constructor(
        private val scheduler: ScreenStateDispatcher,
        private val context: Context,
        private val preferences: AppPreferences,
        private val repositoryProvider: ApiProvider<AccountApi>
) : SingleUseCase<Unit> {
    override val scope: ScreenStateDispatcher get() = stateDispatcher()

    fun stateDispatcher(): ScreenStateDispatcher {
        return scheduler
    }

    override fun getSingle(): Single<Unit> {

        val lastFetchEpoch = preferences.lastDailyRefreshTime
        val now = System.currentTimeMillis()

        // Calendar.getInstance uses the device's default time zone, and the locale does not change
        // which day a given time falls on.
        var calLast = Calendar.getInstance(Locale.JAPAN)
        calLast.timeInMillis = lastFetchEpoch

        var calNow = Calendar.getInstance(Locale.JAPAN)
        calNow.timeInMillis = now

        // Matching year, month and day of month means a refresh already ran today. For example, a
        // last refresh at 23:50 and now at 00:10 the next day differ in DATE, so a refresh runs.
        if (calLast[Calendar.YEAR] == calNow[Calendar.YEAR] &&
                calLast[Calendar.MONTH] == calNow[Calendar.MONTH] &&
                calLast[Calendar.DATE] == calNow[Calendar.DATE]) {

            return Single.just(Unit)
        }
        else {

            return Observable.fromCallable { repositoryProvider.get() }
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable { it.refresh(context) }
                    .doOnComplete { preferences.lastDailyRefreshTime = now }
                    .onErrorComplete()
                    .toSingleDefault(Unit)
        }
    }
}
