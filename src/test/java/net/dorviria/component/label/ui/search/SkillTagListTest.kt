package net.dorviria.component.label.ui.search

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.ComponentHolder
import app.di.ScreenInjection
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.app.DeviceKeyStore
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
 * The tag search's skill tags: the summary the fetch stores (off the main thread, in the fetch's
 * success step) reaches the shown list on the main thread as its rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SkillTagListTest {

    @Test
    fun theFetchedSummaryReachesTheListOnTheMainThread() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val intent = ComponentHolder.getComponent().activityIntentResolver.skillIntents.tagSearchIntent()
        val controller = Robolectric.buildActivity(TagSearchActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(0, false)
        waitFor { activity.supportFragmentManager.fragments.any { it is SkillTagListFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.first { it is SkillTagListFragment }
            .requireView().findViewById<RecyclerView>(R.id.list)
        val threads = Collections.synchronizedList(mutableListOf<Thread>())
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { threads += Thread.currentThread() }
        })

        val summary = ObjectMapper().readTree(
            """{"skill_tagging_summaries":[{"skill_tag":{"id":5,"name":{"ja":"Java","en":"Java"},"skill_tag_group_id":1},"tagged_count":3}]}"""
        )
        Thread { ScreenInjection.galriLiaSummaries.saveJson(summary) }.apply { start(); join() }
        waitFor { threads.isNotEmpty() && list.adapter!!.itemCount == 1 }

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf(Looper.getMainLooper().thread), threads.distinct())
        controller.pause().stop().destroy()
        ScreenInjection.galriLiaSummaries.summaries.accept(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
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
