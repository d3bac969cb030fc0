package repository

import android.content.SharedPreferences
import app.preferences.SharedKey

/**
 * Flag repository kept in the app's preferences, so the flag outlives the process. Subclasses pass
 * the kind of flag they hold (1: whether the unread scout dialog still needs to be shown, see
 * sysavex.IsNeedToDisplayUnReadSysaVexRepository, stored under
 * SHARED_KAY_DISPLAYED_UN_READ_SCOUT_DIALOG_FLAG); the flag starts false.
 */
open class BaseRepository(val kind: Int, private val preferences: SharedPreferences) {
    private val key: String = when (kind) {
        1 -> SharedKey.SHARED_KAY_DISPLAYED_UN_READ_SCOUT_DIALOG_FLAG.name
        else -> throw IllegalArgumentException("kind $kind")
    }

    var value: Boolean
        get() = preferences.getBoolean(key, false)
        set(newValue) {
            preferences.edit().putBoolean(key, newValue).apply()
        }
}
