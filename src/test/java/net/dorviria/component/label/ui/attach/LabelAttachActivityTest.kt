package net.dorviria.component.label.ui.attach

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.label.nav.LabelNavigatorImpl
import net.dorviria.app.DeviceKeyStore
import net.dorviria.app.ShadowRealm
import net.dorviria.domain.label.LabelAttachTarget
import net.dorviria.domain.person.PersonId
import net.eightapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Attaching labels to a person: the attached-labels list always ends with the filter input row,
 * so the screen draws that row from the start (a list the activity only gives an adapter takes its
 * layout manager from the layout).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], shadows = [ShadowRealm::class, ShadowRealm.Core::class, ShadowRealm.Util::class], instrumentedPackages = ["io.realm"])
class LabelAttachActivityTest {

    @Test
    fun theAttachedListDrawsTheFilterInputRow() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val intent = LabelNavigatorImpl(app).attachLabelIntent(LabelAttachTarget.Person(PersonId(7)))
        val controller = Robolectric.buildActivity(LabelAttachActivity::class.java, intent).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            val list = controller.get().findViewById<RecyclerView>(R.id.attached_label_list)
            assertTrue(list.adapter!!.itemCount >= 1)
            assertTrue(list.childCount >= 1)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
