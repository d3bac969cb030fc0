/*
 * Checks that CareerTabToolTipRepository over ApplicationFlagRepository first reports that the
 * marketing tooltip is needed. After it is set false once, a fresh repository on the same context
 * reports false, so the flag lives in storage and not in the instance.
 */
package storage

import android.content.Context
import app.flags.ApplicationFlagRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CareerTabToolTipRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun marketingTooltipIsNeededUntilDismissedOnce() {
        val repository = CareerTabToolTipRepository(ApplicationFlagRepository(context))
        // The career tab's onResume waits for the first value: it must come at once.
        assertEquals(true, repository.isNeedMarketingToolTipDisplay().blockingFirst())
        repository.setNeedMarketingToolTipDisplay(false)
        // A new repository instance is used so that the false can only come from stored state.
        assertEquals(false, CareerTabToolTipRepository(ApplicationFlagRepository(context))
            .isNeedMarketingToolTipDisplay().blockingFirst())
    }
}
