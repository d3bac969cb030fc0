package app.person.detail2

import android.content.SharedPreferences
import app.card.observePreferences
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the guide dialog that follows a sent link request ("a comment can be added ...") should
 * still be shown: true until the user taps the dialog's "don't show again" button
 * (BooleanFlowFactory.execute(false)). Kept in the application's preferences, so the choice holds
 * for every person and across launches.
 */
class SentLinkRequestDialogFlagStore(private val preferences: SharedPreferences) : BooleanFlow, FlagSetter {

    override fun getValue(): Boolean = preferences.getBoolean(KEY_SHOULD_SHOW, true)

    /** The stored flag each time it is written. */
    override fun observeChanges(): Observable<Boolean> =
        observePreferences(preferences).filter { it.second == KEY_SHOULD_SHOW }.map { getValue() }

    override fun set(newState: Boolean) {
        preferences.edit().putBoolean(KEY_SHOULD_SHOW, newState).apply()
    }

    private companion object {
        const val KEY_SHOULD_SHOW = "should_sent_link_request_dialog_show"
    }
}
