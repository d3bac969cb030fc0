/*
 * Writes the current time as a new loyal-user status into preferences, serialized with the
 * preferences' Gson, and runs that write on a new thread; scope hands dispatching to the injected
 * dispatcher.
 */
package app.api

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.loyalty.LoyalUserStatus
import java.util.Calendar
import app.scheduling.Schedulers
import io.reactivex.rxjava3.core.Single

class ApiCall(private val delegate: UseCaseDispatcher, private val sharedPreferences: AppPreferences) : SingleUseCase<Unit> {
    override fun getSingle(): Single<Unit> {
        // fromCallable defers the write until subscription and repeats it on each subscription,
        // overwriting any earlier stored status.
        return Single.fromCallable {
            // Saves the first authentication time: a fresh loyal-user status stamped now, with no card uploaded yet.
            val status = LoyalUserStatus(Calendar.getInstance().timeInMillis, 0)
            sharedPreferences.setSetting(SharedKey.SHARED_KEY_ROYAL_USER_STATUS, sharedPreferences.gson.toJson(status))
        }
            .subscribeOn(Schedulers.newThread)
    }
    
    override val scope: UseCaseDispatcher get() = delegate
    
}
