/*
 * Checks that the home feed adapter from HomeInjection creates and binds the matching view holder
 * for each of three fixed posts of different kinds, and fills each row's header. A Posts provider
 * that never signals changes feeds the adapter. The test walks positions 0 to 2 as a RecyclerView
 * would (view type, create, bind), drains the main looper, and casts each row to the holder class
 * it expects. The event-like row is also clicked to check that it starts EventDetailActivity
 * rather than a post detail.
 */
package net.dorviria.component.main.ui.main.home

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.items.ItemList
import app.post.item.EventLikePostItem
import app.post.item.FeedItem
import app.post.item.FeedItemType
import app.post.item.PostItem
import app.post.item.PostItemProvider
import app.post.item.UserPostItem
import app.post.item.WeeklyLinkedUsersPostItem
import core.option.None
import io.reactivex.rxjava3.core.Observable
import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/**
 * The home feed's rows: the feed adapter (HomeInjection's, over given posts) creates each row through
 * its view holder on the shared row frame and binds it; a liked event's row opens that event.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class HomeFeedRowsTest {

    /**
     * Fixed post list; changes() never emits, so the adapter's contents stay as given for the
     * whole test.
     */
    private class Posts(val items: List<PostItem>) : PostItemProvider {
        override fun changes(): Observable<ItemList.Change> = Observable.never()
        override fun get(index: Int): PostItem = items[index]
        override val size: Int get() = items.size
        override fun iterator(): Iterator<PostItem> = items.iterator()
    }

    @Test
    fun createsAndBindsTheMainRowTypes() {
        DeviceKeyStore.install()
        org.robolectric.RuntimeEnvironment.getApplication()
        // Writes person id 7 through AppPreferences, which is backed by the component's shared
        // preferences and sync manager, so the feed has a logged-in user distinct from the poster,
        // person 8.
        val component = app.di.ComponentHolder.getComponent()
        app.preferences.AppPreferences(component.sharedPreferences, component.syncManager).personId = 7L
        // Created without running its lifecycle: it is a context for inflation and records the
        // activities that clicks start.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        activity.setTheme(net.eightapp.R.style.AppTheme)
        // One source shared by the user post and the event-like post, so both rows' headers must
        // show the same name.
        val poster = FeedItem.FeedSource.Person(
            FeedItem.Publisher.Person(PersonId(8L), UserIcon.NoImage, "Taro Yamada", "Dorviria / Sales", 0, false, false), Date()
        )
        // Position 0 holds a user post, 1 an event-like post for event 42, and 2 a weekly
        // linked-users post whose source is a system source titled "New links".
        val posts = Posts(listOf(
            UserPostItem(0, PostId("p1"), FeedItemType.USER_POST, None, poster, MentionableMessage(), None, 1, false, true, 0, 0, None, None, false),
            EventLikePostItem(1, PostId("p2"), poster, None, EventId(42L)),
            WeeklyLinkedUsersPostItem(
                2, PostId("p3"), MentionableMessage(), FeedItem.FeedSource.System(0, "New links", Date()), 0, 0, emptyList(), emptyList(), Date(), Date()
            ),
        ))
        val adapter = HomeInjection.postItemsAdapter(activity, posts)
        // Used only as the parent for inflation; all three rows are created against the same
        // frame.
        val parent = FrameLayout(activity)
        // Each row is created from its own position's view type, so a wrong type mapping shows up
        // as a ClassCastException in the casts below.
        val rows = (0 until posts.size).map { i ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }
        // Runs what the binds posted to the main looper before any view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val user = rows[0] as UserPostItemViewHolder
        assertEquals("Taro Yamada", user.headerPersonArea.name.text.toString())
        assertEquals(View.VISIBLE, user.reactionsArea.view.visibility)
        val eventLike = rows[1] as EventPostItemViewHolder
        assertEquals("Taro Yamada", eventLike.headerPersonHolder.value.name.text.toString())
        // The weekly row shows its system source's title in the system header.
        assertEquals("New links", (rows[2] as WeeklyLinkedUsersPostItemViewHolder).headerSystemArea.postTitle.text.toString())

        // A liked event has no post detail (the detail's adapter takes no event-like post): its row opens the event.
        eventLike.itemView.performClick()
        // The click only records the intent; nextStartedActivity takes it from the shadow, and the
        // !! fails the test if nothing was started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, opened.component!!.className)
    }
}
