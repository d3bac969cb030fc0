package app.prefs

import androidx.constraintlayout.core.state.SdkAndFlagFunctions
import app.action.DispatchingCallback
import app.preferences.AppPreferences
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable as Observable2
class PreferenceValueSource(
    private val eightSharedPreferences: AppPreferences,
) : ValueSource<String> {
  /**
   * Emits the current template first, then a mapped value for each preference change that passes
   * the filter.
   */
  override fun observeChanges(): Observable2<String> =
      eightSharedPreferences.observeChanges().filter(SdkAndFlagFunctions.CHANGE_FILTER).map(DispatchingCallback(this, 20))
          .startWith(eightSharedPreferences.getChatTemplate2())

  override fun getValue(): String = eightSharedPreferences.getChatTemplate2()

}
