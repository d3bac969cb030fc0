/*
 * SharedPreferences-backed store of the Boolean flag that the other sysavex classes read and
 * write.
 */
package sysavex

import android.content.SharedPreferences
import repository.BaseRepository

class IsNeedToDisplayUnReadSysaVexRepository(preferences: SharedPreferences) : BaseRepository(1, preferences)
