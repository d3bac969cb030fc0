package net.dorviria.component.label.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.label.LabelId
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Picking people for a label: the people list is read off the main thread and handed to the
 * screen's list on the main thread (the list's rows and the Done item are UI-thread state).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LabellingPeopleSelectActivityTest {

    @Test
    fun thePeopleListReachesTheScreenOnTheMainThread() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(LabellingPeopleSelectActivity::class.java,
            LabellingPeopleSelectActivity.newIntent(app, LabelId(3))).create()
        val threads = Collections.synchronizedList(mutableListOf<Thread>())
        controller.get().findViewById<RecyclerView>(R.id.list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { threads += Thread.currentThread() }
        })
        controller.start().resume().visible()

        val deadline = System.currentTimeMillis() + 5000
        while (threads.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(threads.isNotEmpty())
        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
        controller.pause().stop().destroy()
    }
}
