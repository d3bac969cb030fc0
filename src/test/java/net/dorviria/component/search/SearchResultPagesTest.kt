package net.dorviria.component.search

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import net.dorviria.app.DeviceKeyStore
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment
import net.eightapp.R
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
 * The person search's result pages as the application's injector builds them (SearchInjection):
 * the user's own results and the results over all of Eight open with their lists, and the own
 * results page follows the word typed (no word: the no-query view; a word with nothing found: the
 * no-result view).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SearchResultPagesTest {

    /** A plain host (no injector of its own): the pages inject through the application's. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theResultPagesOpenAndFollowTheWordTyped() {
        DeviceKeyStore.install()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val me = SearchResultForMeFragment()
        val eight = SearchResultForEightFragment()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, me)
            .add(android.R.id.content, eight)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val ownList = me.requireView().findViewById<RecyclerViewEmptySupport>(R.id.persons)
        assertTrue(ownList.adapter is SearchResultForMeAdapter)
        assertTrue(eight.requireView().findViewById<RecyclerViewEmptySupport>(R.id.eight_users).adapter is SearchResultForEightAdapter)
        assertSame(me.requireView().findViewById(R.id.empty_view_no_query), ownList.emptyView)

        SearchInjection.storesOf(host).searchWord.createConsumer().accept("nobody")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(me.requireView().findViewById(R.id.empty_view_no_results), ownList.emptyView)
    }
}
