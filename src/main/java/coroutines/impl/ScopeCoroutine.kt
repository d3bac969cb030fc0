/*
 * Scope coroutine that marks its context and records the thread-context state when the caller has
 * no CoroutineDispatcher. On completion it restores that state and resumes the caller under the
 * caller's own thread context.
 */
package coroutines.impl

import coroutines.internal.NO_THREAD_ELEMENTS
import coroutines.internal.ScopeCoroutine
import coroutines.internal.restoreThreadContext
import coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * 记录启动时的线程上下文，并在恢复调用方前还原它的 [ScopeCoroutine]
 */
class ThreadLocalCoroutine<T>(
        context: CoroutineContext,
        uCont: Continuation<T>
    ) : ScopeCoroutine<T>(if (context[UndispatchedContextMarker] == null) context + UndispatchedContextMarker else context, uCont) {

    /**
     * Per-thread storage, so only the thread that recorded a pair can read or clear it.
     */
    var threadLocalValues: ThreadLocal<Pair<CoroutineContext, Any?>> = ThreadLocal()

    init {
        // Applying the context and restoring it at once captures the prior thread state, which is
        // kept with the context for onSuccess.
        if(uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val o = updateThreadContext(context, null)
            restoreThreadContext(context, o)
            threadLocalValues.set(context to o)
        }
    }

    override fun onSuccess(value: Any?) {
        // Restore thread local values
        threadLocalValues.get()?.let { (ctx, oldValue) ->
            restoreThreadContext(ctx, oldValue)
            threadLocalValues.set(null)
        }

        // Resume the caller
        val result: Result<T> = recoverResult(value)
        val caller = uCont
        val context = caller.context
        val o = updateThreadContext(context, null)
        // With NO_THREAD_ELEMENTS there is nothing to restore, so no undispatched completion is
        // looked up.
        val undispatchedCompletion = if(o != NO_THREAD_ELEMENTS) caller.undispatchedCompletion(context, o) else null
        try {
            caller.resumeWith(result)
        } finally {
            // The caller's context is restored unless an undispatched completion exists and its
            // clearThreadContext returns false.
            if(undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, o)
            }
        }
    }

    /**
     * 清除记录的线程上下文；若原本有记录则返回 true
     */
    fun clearThreadContext(): Boolean {
        // Returns false when nothing is recorded on the current thread.
        if(threadLocalValues.get() == null) return false
        threadLocalValues.set(null)
        return true
    }
}
