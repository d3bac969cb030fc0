package app.dispatch5

import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import app.dispatch.AppsFlyerEventUseCase
import app.preferences.AppPreferences
import app.loyalty.LoyalUserStatus
import mappers.ResultMappers
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Single

class DispatcherUseCase(
    val dispatcher: ScreenStateDispatcher,
    val context: Context,
    val eightSharedPreferences: AppPreferences
) : AppsFlyerEventUseCase {

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }

    override fun getSingle(): Single<Unit> {
        // The card upload is counted in the loyal user status kept in the preferences (counted only
        // once the first authentication time is known); the second upload within a week of the first
        // authentication is reported to AppsFlyer. The result is then reduced to Unit.
        val source = Single.fromCallable { countCardUpload() }
        val flatMapped = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(source) { status ->
            val firstAuthenticationTime = status.userFirstAuthenticationTime
            if (status.cardUploadCount == 2 && firstAuthenticationTime != null &&
                System.currentTimeMillis() < firstAuthenticationTime + 604800000L
            ) {
                app.view.NotificationHelper2.logAppsFlyerEvent(context, "card_upload_twice")
            }
        }
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(flatMapped, ResultMappers.RESULT)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /** With no stored status it starts as (null, 0); the status is saved back on every call. */
    private fun countCardUpload(): LoyalUserStatus {
        val json = eightSharedPreferences.getString(SharedKey.SHARED_KEY_ROYAL_USER_STATUS)
        val stored = json?.let { eightSharedPreferences.gson.fromJson(it, LoyalUserStatus::class.java) }
            ?: LoyalUserStatus(null, 0)
        val status = if (stored.userFirstAuthenticationTime != null) {
            stored.copy(cardUploadCount = stored.cardUploadCount + 1)
        } else {
            stored
        }
        eightSharedPreferences.setSetting(SharedKey.SHARED_KEY_ROYAL_USER_STATUS, eightSharedPreferences.gson.toJson(status))
        return status
    }

    override fun executeWithProgress(progressType: ProgressType, setProgressIndicator: Boolean): Disposable {
        return super.executeWithProgress(progressType, setProgressIndicator)
    }
}
