/*
 * Checks that PreferenceValueSource, reading through AppPreferences over a real SharedPreferences
 * file, emits the current chat template on subscribe and then only when that key changes.
 */
package app.prefs

import android.content.Context
import app.preferences.AppPreferences
import app.preferences.SharedKey
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PreferenceValueSourceTest {

    @Test
    fun startsWithTheTemplateAndFollowsOnlyChatTemplateChanges() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val source = PreferenceValueSource(AppPreferences(prefs, Gson()))
        // Subscribing first emits the current value, which is an empty string while the key is
        // unset.
        val observer = source.observeChanges().test()

        // commit writes synchronously, so each change is in place before the next line runs. The
        // unrelated key must not cause an emission.
        prefs.edit().putString("OTHER_KEY", "x").commit()
        prefs.edit().putString(SharedKey.SHARED_KEY_CHAT_TEMPLATE.name, "Hello").commit()

        // Exactly two values are expected, the initial empty one and "Hello", so the OTHER_KEY
        // write added nothing.
        observer.assertValues("", "Hello")
        assertEquals("Hello", source.getValue())
    }
}
