/*
 * Checks how UseCaseDispatcher reports a dispatched Single: the events on its state flow, the
 * success and error callbacks, and the pending set afterwards. Before each test, the Rx scheduler
 * hooks replace the io and main-thread schedulers with trampoline, so scheduled work runs on the
 * test thread and has finished before the assertions run. After each test, the hooks are reset so
 * later tests get the normal schedulers.
 */
package app.dispatch5

import app.webview.RequestDelayer
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ScreenStateDispatcherTest {
    private val dispatcher = UseCaseDispatcher(RequestDelayer())

    /**
     * Its scope is the dispatcher under test, and getSingle always yields "done".
     */
    private val useCase = object : SingleUseCase<String> {
        override val scope: ScreenStateDispatcher get() = dispatcher
        override fun getSingle(): Single<String> = Single.just("done")
    }

    @Before
    fun runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The init hook applies only when the main scheduler is first created, so the per-call
        // hook is set as well.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun successIsReportedAfterExecutedAndTheUseCaseIsNoLongerPending() {
        // Subscribing before the dispatch captures every event it emits.
        val events = dispatcher.stateFlow().test()
        var result: Any? = null
        dispatcher.dispatch(useCase, useCase.getSingle(), onSuccess = { result = it })

        assertEquals("done", result)
        // Only the class names are compared, so the events' contents don't matter here.
        val kinds = events.values().map { it::class.simpleName }
        assertEquals(listOf("Executed", "Success"), kinds)
        assertTrue(dispatcher.pendingUseCases.isEmpty())
    }

    @Test
    fun aFailureIsPublishedAsAnErrorEventAndReachesOnError() {
        val events = dispatcher.stateFlow().test()
        var error: Throwable? = null
        val failing = IllegalStateException("no network")
        // The dispatched Single is passed separately from the use case, so a failing one can go
        // with the working use case.
        dispatcher.dispatch(useCase, Single.error<String>(failing), onError = { error = it })

        assertEquals(failing, error)
        // The cast fails the test if the last event is not an Error.
        val last = events.values().last() as UseCase.UseCaseEvent.Error
        assertEquals(failing, last.throwable)
        assertTrue(dispatcher.pendingUseCases.isEmpty())
    }

    @Test
    fun blockingExecutionTurnsAnErrorIntoAFailure() {
        val failingUseCase = object : SingleUseCase<String> {
            override val scope: ScreenStateDispatcher get() = dispatcher
            override fun getSingle(): Single<String> = Single.error(IllegalStateException("x"))
        }
        // executeBlocking returns an outcome instead of throwing: success has isValue true, and an
        // error becomes a Failure.
        assertTrue(useCase.executeBlocking().isValue)
        assertTrue(failingUseCase.executeBlocking() is UseCase.UseCaseOutcome.Failure)
    }
}
