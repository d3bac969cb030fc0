/*
 * Reports whether the create-company-account item should show: the preference flag is set and
 * notifications are not enabled. observeChanges recomputes this value on every preference change
 * or settings loading emission.
 */
package app.sync3

import app.companyaccount.CreateCompanyAccountFlagState
import user.settings.UserSettings
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Observable

class LocalFlagStore(
    private val sharedPreferences: AppPreferences,
    private val applicationFlagRepository: UserSettings,
) : CreateCompanyAccountFlagState {

    /**
     * The emitted value is ignored; each emission only signals that something changed.
     */
    private val flowValue =
        sharedPreferences.observeChanges().map { true }

    override fun getValue(): Boolean {
            return sharedPreferences.isNeedToCreateCompanyAccountItem &&
                !applicationFlagRepository.isNotificationEnabled()
        }

    override fun observeChanges(): Observable<Boolean> {
        return Observable.merge(
                flowValue,
                applicationFlagRepository.observeLoading(),
            ).map {
            // The value is recomputed from current state, and equal results are not filtered out.
            getValue()
        }.startWithItem(getValue())
    }
}
