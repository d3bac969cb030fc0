/*
 * Checks that PostFeedLoader, when the dispatcher already lists it as pending, returns Unit
 * without touching its API or any collaborator.
 */
package feed

import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.FeedApi
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.post.paging.PostFeed
import app.ui.state.StateHolder
import app.webview.RequestDelayer
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class PostFeedLoaderTest {
    /**
     * A dynamic proxy whose every call throws, including equals, hashCode and toString, so any use
     * of these collaborators fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call: ${m.name}")
        } as T

    @Test
    fun nextPageIsNotRequestedWhileTheLoaderIsStillRunning() {
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        // A builder without a base URL fails when the API is built, so any request would throw.
        val api = ApiProvider(Retrofit.Builder(), FeedApi::class.java, unused<ErrorHandler>())
        val loader = PostFeedLoader(dispatcher, api, unused<PostFeed>(), unused<StateHolder>(), unused<KeyPackageSource>())
        // Registering the loader as pending is what stands for a run already in progress.
        dispatcher.pendingUseCases.add(loader)

        assertEquals(Unit, loader.getSingle().blockingGet())
    }
}
