package app.dispatch5

import io.reactivex.rxjava3.disposables.Disposable
import app.functions.DispatcherUseCaseAction
import app.webview.RequestDelayer
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

open class ScreenStateDispatcher(@JvmField val screenStateStore: RequestDelayer) {

    /**
     * Event stream of use case lifecycle events, exposed through stateFlow().
     */
    @JvmField val screenStates: PublishRelay<UseCase.UseCaseEvent> = PublishRelay.create()
    // Added to on the io thread that subscribes (resourceTask) while screens check it on the main
    // thread (CompanyFragment starts four use cases, then CompanyAllLoader looks through the set):
    // a copy-on-write set keeps insertion order and lets one thread iterate while another adds.
    @JvmField val pendingUseCases: MutableSet<Any> = java.util.concurrent.CopyOnWriteArraySet()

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
        // Added to pending before the Executed event goes out, so listeners see it as pending.
        val resourceTask = Supplier<Any> {
            pendingUseCases.add(useCase)
            screenStates.accept(UseCase.UseCaseEvent.Executed(useCase))
            Unit
        }
        // Results reach the consumers, the screens' event streams and the release on the main thread.
        val singleFactory = UseCaseProgressMapper(this, single.observeOn(AndroidSchedulers.mainThread()), progressType)
        val releaseAction = DispatcherUseCaseAction(this, useCase, 13)
        val scheduled = RxJavaPlugins.onAssembly(
            // Not eager: the release runs after the success or error consumer has finished.
            Single.using<Any, Any>(resourceTask, singleFactory as io.reactivex.rxjava3.functions.Function<Any, Single<Any>>, releaseAction, false).subscribeOn(Schedulers.io())
        )
        // Both consumers receive this dispatcher and the use case so results and errors can be
        // tied back to it.
        // The callback runs before the success event is published and the use case unregistered.
        val successConsumer = Consumer<Any> {
            onSuccess(it)
            screenStates.accept(UseCase.UseCaseEvent.Success(useCase, it))
            pendingUseCases.remove(useCase)
        }
        val errorConsumer = UseCaseErrorHandler(useCase, setProgressIndicator, this, onError)
        val observer = ConsumerSingleObserver<Any>(successConsumer, errorConsumer)
        // Subscription starts immediately; the returned observer is the handle for cancelling it.
        (scheduled as Single<Any>).subscribe(observer)
        return observer
    }

    /** Every use case event of this dispatcher (the settings screen's name for [stateFlow]). */
    fun allEvents(): Flowable<UseCase.UseCaseEvent> = stateFlow()

    fun stateFlow(): Flowable<UseCase.UseCaseEvent> {
        // BUFFER keeps every event for slow subscribers, so memory grows if they never catch up.
        return RxJavaPlugins.onAssembly(
            screenStates.hide().toFlowable(BackpressureStrategy.BUFFER)
        )
    }
}
