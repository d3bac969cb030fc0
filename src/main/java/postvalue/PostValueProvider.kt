package postvalue

import app.card.edit.DispatchAdapter
import app.velroren.RequirementResponse
import app.preferences.AppPreferences
import app.settings.PreferenceFilters
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class PostValueProvider
constructor(val store: AppPreferences) : ValueSource<RequirementResponse> {

    // Read fresh from the preferences on every access, so it always matches the stored state.
    override fun getValue(): RequirementResponse = RequirementResponse.fromValue(store.receiveScoutMessageState)

    // Only preference changes that pass STATE_CHECK are forwarded, and the current value is
    // emitted first so subscribers get a value at once.
    override fun observeChanges(): Observable<RequirementResponse> =
        store.observeChanges()
            .o(PreferenceFilters.STATE_CHECK)
            .w(DispatchAdapter(this, 18))
            .K(getValue())

}
