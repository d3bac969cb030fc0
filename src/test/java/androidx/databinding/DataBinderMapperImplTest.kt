/*
 * Inflates the manual capture layout under Robolectric and checks that DataBindingUtil returns the
 * generated binding class from the upload_card databinding package, not some other binding for
 * that layout id.
 */
package androidx.databinding

import android.view.LayoutInflater
import net.dorviria.component.upload_card.databinding.FragmentManualCaptureBinding
import net.eightapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** DataBindingUtil finds the capture screens' bindings through the application's root mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DataBinderMapperImplTest {

    @Test
    fun manualCaptureLayoutInflatesToItsBinding() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // A null parent with attachToParent false inflates the root on its own; the binding type
        // asked for is only the base ViewDataBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_manual_capture, null, false)

        // Checking the concrete class, not just non-null, shows that the mapper chose the manual
        // capture binding for this id.
        assertTrue(binding is FragmentManualCaptureBinding)
    }
}
