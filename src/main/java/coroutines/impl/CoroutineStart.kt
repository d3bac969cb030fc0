/*
 * Start modes for coroutine blocks. Each invoke overload runs a block against a completion
 * Continuation according to the mode.
 */
package coroutines.impl

import coroutines.internal.restoreThreadContext
import coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine

/**
 * 协程的启动方式
 */
public enum class BuilderStartParam {
    /**
     * 以可取消的方式启动
     */
    DEFAULT,

    /**
     * 此处不启动
     */
    LAZY,

    /**
     * 直接启动，不经过可取消的恢复
     */
    ATOMIC,

    /**
     * 在当前线程中直接执行，直到第一个挂起点
     */
    UNDISPATCHED;


    /**
     * True only for LAZY.
     */
    public val isLazy: Boolean get() = this == LAZY

    @Suppress("UNCHECKED_CAST")
    public operator fun <T> invoke(block: suspend () -> T, completion: Continuation<T>) {
        when(this) {
            DEFAULT -> block.startCoroutineCancellable(completion) // will dispatch if needed
            ATOMIC -> block.startCoroutine(completion) // will dispatch if needed
            UNDISPATCHED -> { // undispatched
                // UNDISPATCHED calls the block directly on this thread. The thread context is
                // applied before the call and restored in finally, even when the block throws.
                val value = try {
                    val context = completion.context
                    val o = updateThreadContext(context, null)
                    try {
                        (block as (Continuation<T>) -> Any?).invoke(completion)
                    } finally {
                        restoreThreadContext(context, o)
                    }
                } catch(e: Throwable) {
                    // A synchronous throw is delivered to completion, and the method returns so
                    // that no second resume happens.
                    completion.resumeWithException(e)
                    return
                }
                // COROUTINE_SUSPENDED means the block will resume completion itself later. Any
                // other value is the finished result and is delivered at once.
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resume(value as T)
                }
            }
            // The block is not run by this call.
            LAZY -> Unit // will start lazily
        }
    }

    @Suppress("UNCHECKED_CAST")
    public operator fun <R, T> invoke(block: suspend (R) -> T, receiver: R, completion: Continuation<T>) {
        when(this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion) // will dispatch if needed
            ATOMIC -> block.startCoroutine(receiver, completion) // will dispatch if needed
            UNDISPATCHED -> { // undispatched
                val value = try {
                    val context = completion.context
                    val o = updateThreadContext(context, null)
                    try {
                        (block as (R, Continuation<T>) -> Any?).invoke(receiver, completion)
                    } finally {
                        restoreThreadContext(context, o)
                    }
                } catch(e: Throwable) {
                    completion.resumeWithException(e)
                    return
                }
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resume(value as T)
                }
            }
            LAZY -> Unit // will start lazily
        }
    }
}
