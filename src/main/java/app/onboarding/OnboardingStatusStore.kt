/*
 * Keeps onboarding flags and an optional birthday in a private preferences file, with each
 * property reading or writing the stored value directly. Alarm-flag changes are observed through
 * preference events, while birthday changes are announced through a relay fired by the birthDay
 * setter.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import app.card.putBoolean
import com.jakewharton.rxrelay3.BehaviorRelay
import java.util.Date

class OnboardingStatusStore(context: Context) {

    internal val prefs: SharedPreferences =
            context.getSharedPreferences("OnboadingStatus", Context.MODE_PRIVATE)
    
    var isAlarmSet: Boolean
        set(value) {
            putBoolean(prefs, "KEY_IS_ALARM_SET", value)
        }
        get() = prefs.getBoolean("KEY_IS_ALARM_SET", false)

    /** The reminder alarm flag when subscribed, then again after each change of it. */
    fun onAlarmSetObserved(): io.reactivex.rxjava3.core.Observable<Boolean> =
        io.reactivex.rxjava3.core.Observable.defer {
            // Other keys are dropped, and a matching event re-reads the stored flag.
            app.card.observePreferences(prefs)
                .filter { (_, key) -> key == "KEY_IS_ALARM_SET" }
                .map { isAlarmSet }
                .startWithItem(isAlarmSet)
        }

    var isAutoCropped: Boolean
        set(value) {
            putBoolean(prefs, "KEY_IS_AUTO_CROPPED", value)
        }
        get() = prefs.getBoolean("KEY_IS_AUTO_CROPPED", false)

    val birthday: Date?
        get() {
            // Zero is the stored marker for no birthday, so a date exactly at the epoch reads back
            // as null.
            val time = prefs.getLong("KEY_BIRTHDAY", 0)
            return if (time == 0L) {
                null
            } else {
                Date(time)
            }
        }

    /** Emits once on subscribe and again after each birthday change. */
    val birthDayChanges: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)

    /** The birthday chosen during onboarding; null clears it. */
    var birthDay: Date?
        get() = birthday
        set(value) {
            // apply() updates the in-memory preferences at once, so relay subscribers that read
            // birthDay right after see the new date.
            prefs.edit().putLong("KEY_BIRTHDAY", value?.time ?: 0L).apply()
            birthDayChanges.accept(Unit)
        }
}
