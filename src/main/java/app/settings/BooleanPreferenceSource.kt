package app.settings

import app.billing.BooleanCallback
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Observable as Observable2
class BooleanPreferenceSource(
    private val sharedPreferences: AppPreferences
) : BooleanCallback {

    override val value: Boolean
        get() = sharedPreferences.isTemporaryUser

    override fun observeChanges(): Observable2<Boolean> {
        // Only ChangeTemporaryUser events pass, and each re-reads the current flag, so unrelated
        // preference changes emit nothing.
        return sharedPreferences.observeChanges()
            .filter {
                when (it) {
                    is ChangeTemporaryUser -> true
                    else -> false
                }
            }
            .map { value }
            .startWith(value)
    }
}
