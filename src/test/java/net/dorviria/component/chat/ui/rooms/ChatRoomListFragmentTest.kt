/*
 * Drives a reload use case through a real ScreenStateDispatcher and passes the dispatcher's events
 * through the fragment's own accepting filter and mapping. This lets the pull indicator's values
 * be checked as the run starts and as it ends.
 */
package net.dorviria.component.chat.ui.rooms

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.webview.RequestDelayer
import android.os.Looper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ChatRoomListFragmentTest {

    /**
     * Answers Unit at once, so how long a run lasts depends only on scheduling.
     */
    private class Reload(override val scope: ScreenStateDispatcher) : OneArgUseCase<Boolean, Unit> {
        override fun getSingle(arg: Boolean): Single<Unit> = Single.just(Unit)
    }

    @Test
    fun pullIndicatorShowsWhileTheReloadRunsAndIgnoresOtherUseCases() {
        // With io work on the trampoline, the Single completes inside execute. The end event still
        // reaches the flow only once the main looper is idled below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val dispatcher = ScreenStateDispatcher(RequestDelayer())
        val fragment = ChatRoomListFragment()
        fragment.reloadChatRoomsUseCase = Reload(dispatcher)
        val loading = dispatcher.stateFlow()
            .filter { ChatRoomListFragment.acceptsEvent(fragment, true, it) }
            .map { ChatRoomListFragment.mapEvent(it) }
            .test()

        fragment.reloadChatRoomsUseCase.execute(true)
        loading.assertValues(true)
        shadowOf(Looper.getMainLooper()).idle()
        loading.assertValues(true, false)
        // Reset so that the trampoline io handler does not carry over into other tests.
        RxJavaPlugins.reset()

        // Another use case's run leaves the indicator alone.
        assertFalse(ChatRoomListFragment.acceptsEvent(fragment, true, UseCase.UseCaseEvent.Executed(Reload(dispatcher))))
    }
}
