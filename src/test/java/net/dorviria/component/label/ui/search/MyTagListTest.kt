package net.dorviria.component.label.ui.search

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.ComponentHolder
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.label.LabelInjection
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
 * The tag search's own tags: a label created while the list shows (stored by the creation's
 * use case off the main thread) reaches the list on the main thread as a new row.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MyTagListTest {

    @Test
    fun aCreatedLabelReachesTheListOnTheMainThread() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val intent = ComponentHolder.getComponent().activityIntentResolver.skillIntents.tagSearchIntent()
        val controller = Robolectric.buildActivity(TagSearchActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        waitFor { activity.supportFragmentManager.fragments.any { it is MyTagListFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.first { it is MyTagListFragment }
            .requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { list.adapter!!.itemCount == 1 }
        val threads = Collections.synchronizedList(mutableListOf<Thread>())
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { threads += Thread.currentThread() }
        })

        val created = ObjectMapper().readTree("""{"tag":{"id":12,"tag_name":"Golf"}}""")
        Thread { LabelInjection.labelActions().parseLabelId(created) }.apply { start(); join() }
        waitFor { threads.isNotEmpty() && list.adapter!!.itemCount == 2 }

        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
        controller.pause().stop().destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
