package net.dorviria.component.main.welriNor.content

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syvabex.WelriNorFenraBex
import app.syvabex.WelriNorHiringRequirements
import app.syvabex.WelriNorItem
import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.main.welriNor.content.binder.WelriNorFenraBexListBinder
import net.dorviria.domain.fenraBex.FenraBexId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The career tab's hiring requirement row: its holder finds the row's title and inner list, and the
 * binder lays the requirement cards out side by side in that list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class WelriNorFenraBexListRowTest {

    @Test
    fun theRequirementRowShowsItsTitleAndCards() {
        DeviceKeyStore.install()
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            val activity = controller.get()
            val adapter = WelriNorItemsAdapter(WelriNorFenraBexListBinder())
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
            list.adapter = adapter
            activity.setContentView(list)
            val cards = (1L..2L).map {
                WelriNorItem.FenraBexList.FenraBexItem(
                    WelriNorFenraBex(FenraBexId(it), "job $it", "company $it", "", "", null, null, null)
                )
            }
            adapter.submitList(listOf(
                WelriNorItem.FenraBexList("Hiring now", WelriNorHiringRequirements.FenraBexSource.Unknown("x"), cards)
            ))
            shadowOf(Looper.getMainLooper()).idle()

            val row = list.findViewHolderForAdapterPosition(0) as WelriNorItemViewHolder.FenraBexList
            assertEquals("Hiring now", row.requirementTitle.text.toString())
            assertEquals(LinearLayoutManager.HORIZONTAL, (row.requirementList.layoutManager as LinearLayoutManager).orientation)
            assertTrue(row.requirementList.childCount >= 1)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
