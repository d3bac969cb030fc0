/*
 * Exposes the chat template preference as a value source. Observers get the current template first
 * and then a freshly loaded value after each change to the chat template key. Changes to other
 * keys are filtered out.
 */
package app.prefs

import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class PreferenceValueSource(
    private val eightSharedPreferences: AppPreferences,
) : ValueSource<String> {
  override fun observeChanges(): Observable<String> =
      eightSharedPreferences.observeChanges().filter { (_, key) -> key == SharedKey.SHARED_KEY_CHAT_TEMPLATE.name }.map { eightSharedPreferences.loadChatTemplate() }
          .startWithItem(eightSharedPreferences.loadChatTemplate())

  override fun getValue(): String = eightSharedPreferences.loadChatTemplate()

}
