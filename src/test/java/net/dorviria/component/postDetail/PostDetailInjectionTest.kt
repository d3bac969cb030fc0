package net.dorviria.component.postDetail

import net.dorviria.app.DeviceKeyStore
import net.dorviria.app.ShadowRealm
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.domain.post.PostId
import notification.type.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The post detail screen (opened from a feed post) gets its whole graph from the app's core graph:
 * the post and comments list of the screen's post, and the post's fetch. Realm reads fail under
 * Robolectric, so the screen is injected without being created.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], shadows = [ShadowRealm::class, ShadowRealm.Core::class, ShadowRealm.Util::class], instrumentedPackages = ["io.realm"])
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
}
