/*
 * Serves the starter pack code that is stored as JSON in the app preferences, and reads it again
 * whenever that key changes.
 */
package app.starterpack

import app.preferences.AppPreferences as EightSharedPreferences
import app.preferences.SharedKey
import app.webview.ValueSource
import app.reactive.observeKey
import app.util.parseJson
import starterpack2.StarterPackCode

class StarterPackCodeProvider(private val eightSharedPreferences: EightSharedPreferences) : ValueSource<StarterPackCode> {

    /**
     * If no string is stored, or parsing gives null, the result is StarterPackCode("", 0L) instead
     * of null.
     */
    override fun getValue(): StarterPackCode =
        eightSharedPreferences.getString(SharedKey.SHARED_KEY_STARTER_PACK_CODE)
            ?.parseJson(eightSharedPreferences.gson, StarterPackCode::class.java)
            ?: StarterPackCode("", 0L)

    /**
     * Takes the key's name, and builds each emitted value by calling getValue again.
     */
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<StarterPackCode> =
        eightSharedPreferences.observeKey(SharedKey.SHARED_KEY_STARTER_PACK_CODE.name) { getValue() }
}
