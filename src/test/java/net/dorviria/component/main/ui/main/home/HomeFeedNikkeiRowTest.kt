/*
 * Builds one news post row through the home feed adapter under Robolectric, without any server,
 * and checks what the bound row shows and where its button leads. A small in-memory
 * PostItemProvider hands a single NikkeiPostItem to HomeInjection.postItemsAdapter. The test
 * creates and binds that item's view holder the way a RecyclerView would, then drains the main
 * looper so posted work has run. Only then does it read the holder's company name views and click
 * its detail button. The person id is written to shared preferences before the adapter is built.
 */
package net.dorviria.component.main.ui.main.home

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.items.ItemList
import app.model4.TimeOfDay
import app.post.item.FeedItem
import app.post.item.NikkeiPostItem
import app.post.item.PostItem
import app.post.item.PostItemProvider
import core.option.None
import io.reactivex.rxjava3.core.Observable
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/** The home feed's Nikkei news row before the account is linked: the companies' names and the link button. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class HomeFeedNikkeiRowTest {

    /**
     * Fixed, read-only post list: changes() never emits, so the adapter sees only the items it was
     * given and no update arrives during the test.
     */
    private class Posts(val items: List<PostItem>) : PostItemProvider {
        override fun changes(): Observable<ItemList.Change> = Observable.never()
        override fun get(index: Int): PostItem = items[index]
        override val size: Int get() = items.size
        override fun iterator(): Iterator<PostItem> = items.iterator()
    }

    @Test
    fun anUnlinkedAccountsRowNamesTheCompaniesAndOffersTheLink() {
        // Runs before the lazily loaded application is created; the next line forces that creation
        // so the component holder has a component to read.
        DeviceKeyStore.install()
        org.robolectric.RuntimeEnvironment.getApplication()
        // a logged-in user's own person id, which the row's actions are built for
        app.di.ComponentHolder.getComponent().sharedPreferences.edit().putLong(app.preferences.SharedKey.SHARED_KEY_PERSON_ID.name, 1L).commit()
        // get() creates the activity without running its lifecycle; it serves only as a themed
        // context and as the starter whose intents the shadow records.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        // The theme is set before any row is inflated, so the row layouts' theme attributes
        // resolve.
        activity.setTheme(net.eightapp.R.style.AppTheme)
        // Two companies, in this order; the row is expected to show one text view per company in
        // the same order.
        val companies = listOf(NikkeiPostItem.Company(CompanyId("c1"), "Dorviria", None), NikkeiPostItem.Company(CompanyId("c2"), "Eight Corp", None))
        // A single item, so position 0 is the news post.
        val posts = Posts(listOf(NikkeiPostItem(
            0, PostId("n1"), FeedItem.FeedSource.NikkeiNews(0, "Nikkei", Date()), MentionableMessage(), companies, false, TimeOfDay.MORNING
        )))
        val adapter = HomeInjection.postItemsAdapter(activity, posts)
        // Does what a RecyclerView does for position 0: create the holder for that position's view
        // type, then bind it; the cast fails the test if the item maps to another holder.
        val row = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
            as NikkeiPostItemViewHolder
        // Runs work the bind posted to the main looper, so visibility and names are final before
        // they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val names = row.styles.container
        assertEquals(View.VISIBLE, names.visibility)
        // Every child of the container is cast to TextView, so a non-text child fails the test,
        // and the order must match the companies list.
        assertEquals(listOf("Dorviria", "Eight Corp"), (0 until names.childCount).map { (names.getChildAt(it) as TextView).text.toString() })
        row.styles.detailButton.performClick()
        // The click only records the intent; nextStartedActivity takes it from the shadow and its
        // component's class name is compared.
        assertEquals(NikkeiWebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
