package net.dorviria.component.postDetail

import net.dorviria.app.DeviceKeyStore
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import app.post.item.EventSharePostItem
import app.post.item.FeedItem
import app.post.item.FeedItemType
import core.option.None
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import net.dorviria.domain.post.PostId
import notification.type.NotificationType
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

/**
 * The post detail screen (opened from a feed post) gets its whole graph from the app's core graph:
 * the post and comments list of the screen's post, and the post's fetch. Realm reads fail under
 * Robolectric, so the screen is injected without being created.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PostDetailInjectionTest {

    @Test
    fun injectsThePostDetailScreenFromTheAppGraph() {
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication()
        // Signed in: the post actions tell the viewer's own person from the others.
        val component = app.di.ComponentHolder.getComponent()
        app.preferences.AppPreferences(component.sharedPreferences, component.syncManager).personId = 7L
        val intent = PostDetailActivity.createIntent(application, PostId("p1"), false, NotificationType.NONE)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).get()

        PostDetailInjection.inject(activity)

        assertTrue(activity.binder.adapter is PostDetailAdapter)
        assertEquals(PostId("p1"), activity.postId)
        assertTrue(activity.getPostUseCase is app.post.action.PostUpdateAction)
    }

    /**
     * A shared event's post on the detail screen: its row (the screen's EventSharePostItemBinder)
     * binds the poster, the message and the event's preview, and the event is loaded for the
     * preview (EventSharePostContentUseCase on the graph's dispatcher).
     */
    @Test
    fun bindsAnEventSharePostAndLoadsItsEvent() {
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication()
        val component = app.di.ComponentHolder.getComponent()
        app.preferences.AppPreferences(component.sharedPreferences, component.syncManager).personId = 7L
        val intent = PostDetailActivity.createIntent(application, PostId("p1"), false, NotificationType.NONE)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).get()
        activity.setTheme(net.eightapp.R.style.AppTheme)
        PostDetailInjection.inject(activity)
        val rows = PostDetailAdapter::class.java.getDeclaredField("postDetailEventSharePostItemBinder")
            .apply { isAccessible = true }.get(activity.binder.adapter) as dagger.Lazy<*>
        val binder = rows.get() as di.providers.EventSharePostItemBinder
        val loads = component.useCaseDispatcher().stateFlow()
            .filter { it.useCase is app.ui.profile.EventSharePostContentUseCase }.test()
        val holder = PostDetailEventSharePostItemViewHolder(android.widget.FrameLayout(activity))
        val poster = FeedItem.Publisher.Person(
            PersonId(8L), UserIcon.NoImage, "Taro Yamada", "Dorviria / Sales", 0, isFeedFollowed = false, isMe = false
        )
        val post = EventSharePostItem(
            0, PostId("p1"), MentionableMessage(), FeedItemType.EVENT_SHARE, FeedItem.FeedSource.Person(poster, java.util.Date()),
            None, 2, None, false, EventId(42L)
        )

        binder.bind(holder, post)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Taro Yamada", holder.headerPersonArea.name.text.toString())
        assertEquals(android.view.View.GONE, holder.contentArea.eventPreviewArea.visibility)
        loads.awaitCount(1)
        assertTrue(loads.values()[0] is app.dispatch5.UseCase.UseCaseEvent.Executed)
    }
}
