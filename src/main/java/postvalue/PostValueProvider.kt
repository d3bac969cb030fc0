package postvalue

import app.velroren.RequirementResponse
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class PostValueProvider
constructor(val store: AppPreferences) : ValueSource<RequirementResponse> {

    // Read fresh from the preferences on every access, so it always matches the stored state.
    override fun getValue(): RequirementResponse = RequirementResponse.from(store.receiveScoutMessageState)

    // Only changes of the scout-message key are forwarded, and the current value is
    // emitted first so subscribers get a value at once.
    override fun observeChanges(): Observable<RequirementResponse> =
        store.observeChanges()
            .filter { it.second == SharedKey.SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE.name }
            .map { getValue() }
            .startWithItem(getValue())

}
