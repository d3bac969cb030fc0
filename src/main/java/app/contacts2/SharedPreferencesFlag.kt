/*
 * Exposes the contacts-sync-enabled preference as a flag that can be read directly or observed.
 */
package app.contacts2

import app.contacts.FlagSource
import app.preferences.AppPreferences

class SharedPreferencesFlag(private val sharedPreferences: AppPreferences): FlagSource {
  override fun observeChanges(): io.reactivex.rxjava3.core.Observable<Boolean> {
    // Emits the current value first, then re-reads the preference on each non-null change
    // notification, so the same value can repeat.
    return sharedPreferences.observeChanges().filter { it != null }.map { getValue() }.startWithItem(getValue())
  }

  override fun getValue() = sharedPreferences.loadContactsSyncEnabled()

  override val isEnabled: Boolean
      get() = sharedPreferences.loadContactsSyncEnabled()
}
