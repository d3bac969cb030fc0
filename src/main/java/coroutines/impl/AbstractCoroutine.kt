/*
 * Base coroutine that is both a Job and its own Continuation. It adds itself to the parent context
 * and routes the completion state either to a cancellation hook or to a success hook.
 */
package coroutines.impl

import coroutines.state.COMPLETING_WAITING_MARKER
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * 协程的抽象基类：既是 [JobSupport]，也是 [Continuation]，并提供自己的协程上下文。
 *
 * @param parentContext 父协程的上下文。
 * @param initParentJob 为真时，与 [parentContext] 中的 [Job] 建立父子关系。
 * @param active 传给 [JobSupport] 的初始状态。
 */
public abstract class AbstractCoroutine<in T>(
        parentContext: CoroutineContext,
        initParentJob: Boolean,
        active: Boolean) : JobSupport(active), Continuation<T>, CoroutineScopeOwner {

    /**
     * 与父 Job 建立关系
     */
    init {
        // parentContext[Job] is null when the context holds no Job; that null is passed on as is.
        if(initParentJob) initParentJob(parentContext[Job])
    }

    /**
     * 本协程的上下文，其中包含协程自身。
     */
    final override val context: CoroutineContext = parentContext + this

    /**
     * Returns the same context the Continuation side uses.
     */
    final override val coroutineContext: CoroutineContext
        get() = context

    /**
     * For a subclass named Foo this yields "Foo was cancelled".
     */
    final override val cancellationMessage: String
        get() = "${javaClass.simpleName} was cancelled"

    /**
     * No-op by default, for subclasses to override.
     */
    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    @Suppress("UNCHECKED_CAST")
    final override fun onCompletionValue(state: Any?) {
        // A DeleteMemoEvents state goes to onCancelled with its cause and handled flag. Any other
        // state, including null, is cast to T and treated as success.
        if(state is DeleteMemoEvents) onCancelled(state.cause, state.handled)
        else onSuccessValue(state as T)
    }

    open fun onSuccessValue(value: T) {}

    final override fun resumeWith(result: Result<T>) {
        // When the marker comes back, onSuccess is skipped here.
        val state = makeCompletingOnce(result.toState())
        if(state == COMPLETING_WAITING_MARKER) return
        onSuccess(state)
    }

    final override fun handleUncaughtException(e: Throwable) {
        // Every uncaught exception is handed to ActivityScopeModule.
        coroutines.impl.ActivityScopeModule(e)
    }

    override val nameString: String
        get() = super.nameString

    override val isActive: Boolean
        get() = super.isActive

    /**
     * Passes the raw state to proceed. ThreadLocalCoroutine overrides this to resume its caller
     * instead.
     */
    open fun onSuccess(value: Any?) {
        proceed(value)
    }
}
