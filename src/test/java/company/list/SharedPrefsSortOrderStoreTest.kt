/*
 * Checks that SharedPrefsSortOrderStore reads EXCHANGED_DATE when nothing is stored, and that its
 * change stream, which first replays the current value, picks up a value written by
 * SortOrderWriter through the same AppPreferences.
 */
package company.list

import android.content.Context
import app.preferences.AppPreferences
import com.google.gson.Gson
import company.sort.CompanySortOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SharedPrefsSortOrderStoreTest {
    private val prefs = AppPreferences(
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE), Gson()
    )

    @Test
    fun defaultsToExchangedDateThenFollowsTheWriter() {
        val store = SharedPrefsSortOrderStore(prefs)
        assertEquals(CompanySortOrder.EXCHANGED_DATE, store.getValue())
        val changes = store.observeChanges().test()
        // Any value other than the default works here; it only has to differ so that the write
        // shows up as a second emission.
        val other = CompanySortOrder.values().first { it != CompanySortOrder.EXCHANGED_DATE }
        SortOrderWriter(prefs).onSortChanged(other)
        changes.assertValues(CompanySortOrder.EXCHANGED_DATE, other)
    }
}
