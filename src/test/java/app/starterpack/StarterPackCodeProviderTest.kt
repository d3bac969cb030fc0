/*
 * Checks StarterPackCodeProvider on top of AppPreferences. With nothing stored it must return an
 * empty code with an expiry of 0. After a JSON value is written under the starter pack key, both
 * getValue and the observeChanges stream must give the parsed code.
 */
package app.starterpack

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
import starterpack2.StarterPackCode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class StarterPackCodeProviderTest {

    @Test
    fun readsTheStoredCodeAndFallsBackToAnEmptyOne() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val provider = StarterPackCodeProvider(AppPreferences(prefs, Gson()))
        assertEquals(StarterPackCode("", 0L), provider.getValue())

        // Subscribed before the write, so the single expected value shows that the write causes
        // one emission and that subscribing emits nothing.
        val observer = provider.observeChanges().test()
        // Written under the key's enum name with commit, which writes at once, so the provider
        // must read back and parse the JSON that SharedPreferences now holds.
        prefs.edit().putString(SharedKey.SHARED_KEY_STARTER_PACK_CODE.name, """{"code":"ABC","expiresAt":1700000000}""").commit()

        assertEquals(StarterPackCode("ABC", 1700000000L), provider.getValue())
        observer.assertValues(StarterPackCode("ABC", 1700000000L))
    }
}
