package app.dispatch5

import disposable.Disposable
import app.dispatch.ConsumerDispatch
import app.functions.DispatcherUseCaseAction
import app.webview.RequestDelayer
import fc.ConsumerSingleObserver
import app.rx.dispatch.RxJavaPlugins
import zb.BackpressureStrategy
import zb.Flowable
import zb.Single

class ScreenStateDispatcher(val screenStateStore: RequestDelayer) {

    /**
     * Event stream of use case lifecycle events, exposed through stateFlow().
     */
    val screenStates: e9.c_2<UseCase.UseCaseEvent> = e9.c_2()
    val pendingUseCases: LinkedHashSet<Any> = LinkedHashSet()

    fun dispatch(
        useCase: UseCase,
        single: Single<*>,
        onSuccess: (Any) -> Unit = UnitOnSuccess,
        onError: (Throwable) -> Unit = UnitOnError,
        progressType: ProgressType = ProgressType.NONE,
        setProgressIndicator: Boolean = true
    ): Disposable {
        // The resource task, progress factory and release action together bracket the Single, so
        // release runs when it ends.
        val resourceTask = DispatcherUseCaseTask(this, useCase, 0)
        val singleFactory = ProgressSingleFactory(this, single, progressType)
        val releaseAction = DispatcherUseCaseAction(this, useCase, 13)
        val scheduled = RxJavaPlugins.onAssembly(
            lc.v_2(resourceTask, singleFactory, releaseAction).v(vc.a_2.c)
        )
        // Both consumers receive this dispatcher and the use case so results and errors can be
        // tied back to it.
        val successConsumer = ConsumerDispatch(onSuccess, this, useCase, 5)
        val errorConsumer = UseCaseErrorHandler(useCase, setProgressIndicator, this, onError)
        val observer = ConsumerSingleObserver(successConsumer, errorConsumer)
        // Subscription starts immediately; the returned observer is the handle for cancelling it.
        scheduled.subscribe(observer)
        return observer
    }

    fun stateFlow(): Flowable<UseCase.UseCaseEvent> {
        // BUFFER keeps every event for slow subscribers, so memory grows if they never catch up.
        return RxJavaPlugins.onAssembly(
            kc.a0_2(screenStates).toFlowable(BackpressureStrategy.BUFFER)
        )
    }
}
