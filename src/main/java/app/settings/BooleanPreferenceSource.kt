/*
 * Adapts AppPreferences to BooleanCallback by reading isTemporaryUser and emitting it again
 * whenever the temporary-user preference key changes.
 */
package app.settings

import app.billing.BooleanCallback
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Observable
class BooleanPreferenceSource(
    private val sharedPreferences: AppPreferences
) : BooleanCallback {

    override fun getValue(): Boolean = sharedPreferences.isTemporaryUser

    /**
     * The starting item is read when this method is called, not at subscription. Each change event
     * whose key equals SHARED_KEY_TEMPORARYUSER's name re-reads the preference, and events for
     * other keys are dropped.
     */
    override fun observeChanges(): Observable<Boolean> {
        return sharedPreferences.observeChanges()
            .filter { (_, key) -> key == SharedKey.SHARED_KEY_TEMPORARYUSER.name }
            .map { getValue() }
            .startWithItem(getValue())
    }
}
