/*
 * Checks ApplicationFlagRepository, which reads its values from the shared preferences file named
 * ApplicationFlagRepository. Each observe stream emits only for its own flag, load raises a count
 * by one per call, and an unknown stored navigation value reads back as NO_DISPLAY.
 */
package app.flags

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.post.display.DisplayMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ApplicationFlagRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository = ApplicationFlagRepository(context)

    @Test
    fun eachStreamReportsOnlyChangesOfItsOwnFlag() {
        val loading = repository.observeLoading().test()
        // Setting the visible flag must not emit on the loading stream; only refresh emits, with
        // true.
        repository.setVisible(true)
        loading.assertNoValues()
        repository.refresh()
        loading.assertValues(true)
    }

    @Test
    fun loadCountsSkillViewDisplays() {
        val counts = repository.observeCount().test()
        // Two loads bring the count to 2, and the stream sees 1 and then 2, so it emits after each
        // increment.
        repository.load()
        repository.load()
        assertEquals(2, repository.count)
        counts.assertValues(1, 2)
    }

    @Test
    fun unknownStoredNavigationStateReadsAsNoDisplay() {
        // commit writes synchronously, so the repository sees the value at once.
        context.getSharedPreferences("ApplicationFlagRepository", Context.MODE_PRIVATE).edit()
            .putString("KEY_SHARED_UPDATE_NAVIGATION_STATE", "REMOVED_STATE").commit()
        assertEquals(DisplayMode.NO_DISPLAY, repository.sortOrder)
    }
}
