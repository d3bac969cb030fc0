package app.sync3

import app.companyaccount.CreateCompanyAccountFlagState
import app.flags.ApplicationFlagState
import app.preferences.AppPreferences
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import app.rx.i_2
import app.rx.r_2
import io.reactivex.rxjava3.core.Observable

class LocalFlagStore(
    private val sharedPreferences: AppPreferences,
    private val applicationFlagRepository: ApplicationFlagState,
) : CreateCompanyAccountFlagState {

    /**
     * Any preference change is reduced to a bare signal; the flag itself is recomputed by value.
     */
    private val flowValue =
        r_2(i_2(sharedPreferences.observeChanges())) { true }

    override val value: Boolean
        get() {
            // True only when the prompt is pending and notifications are not enabled.
            return sharedPreferences.isNeedToCreateCompanyAccountItem &&
                !applicationFlagRepository.isNotificationEnabled()
        }

    override fun observeFlag(): Observable<Boolean> {
        // Either source firing triggers a fresh read of value, so the emitted flag never lags
        // either input.
        return f0_2(
            Observable.y(
                flowValue,
                applicationFlagRepository.observeLoading(),
            )
        ) {
            // The current value is emitted first, so subscribers get a flag before any change
            // arrives.
            value
        }.K(value)
    }
}
