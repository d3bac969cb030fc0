package net.dorviria.component.search

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.search.ui.SearchPersonActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The person search screen as the application's injector builds it (SearchInjection): it opens
 * with its result pages in the pager, one tab a page, its tab badges over the screen's stores (the
 * ones its result pages read). Realm reads fail under Robolectric (the badges' and pages' Realm
 * lists print UnsupportedOperationException, as in SearchResultPagesTest); the screen still opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SearchPersonActivityTest {

    @Test
    fun theSearchScreenOpensWithItsPagesAndTakesTheWord() {
        DeviceKeyStore.install()
        val activity = Robolectric.buildActivity(SearchPersonActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager>(R.id.pager)
        assertSame(activity.binder.pagerAdapter, pager.adapter)
        assertTrue(pager.adapter!!.count > 0)
        assertEquals(pager.adapter!!.count, activity.findViewById<TabLayout>(R.id.tab).tabCount)
        assertSame(SearchInjection.storesOf(activity).colleaguesBadge, activity.binder.badgeStoreColleagues)
    }
}
