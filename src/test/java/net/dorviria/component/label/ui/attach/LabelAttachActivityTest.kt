package net.dorviria.component.label.ui.attach

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.label.LabelInjection
import net.dorviria.domain.label.LabelAttachTarget
import net.dorviria.domain.person.PersonId
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Collections

/**
 * Attaching a label to a person: tapping a candidate label adds it to the attached labels (the
 * attach use case runs off the main thread; both lists take their rows on the main thread).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LabelAttachActivityTest {

    @Test
    fun aTappedCandidateIsAttachedOnTheMainThread() {
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication()
        LabelInjection.labelActions().parseLabelId(ObjectMapper().readTree("""{"tag":{"id":21,"tag_name":"Golf"}}"""))
        val intent = app.label.nav.LabelNavigatorImpl(application).attachLabelIntent(LabelAttachTarget.Person(PersonId(7)))
        val controller = Robolectric.buildActivity(LabelAttachActivity::class.java, intent).setup()
        val activity = controller.get()
        val candidates = activity.findViewById<RecyclerView>(R.id.candidate_label_list)
        val attached = activity.findViewById<RecyclerView>(R.id.attached_label_list)
        waitFor { candidates.findViewHolderForAdapterPosition(1) != null }
        val threads = Collections.synchronizedList(mutableListOf<Thread>())
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { threads += Thread.currentThread() }
        }
        candidates.adapter!!.registerAdapterDataObserver(observer)
        attached.adapter!!.registerAdapterDataObserver(observer)

        candidates.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { attached.adapter!!.itemCount == 2 }

        assertEquals(2, attached.adapter!!.itemCount)
        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
        controller.pause().stop().destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
