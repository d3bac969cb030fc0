/*
 * Anything that can supply a coroutine context.
 */
package coroutines.impl

import kotlin.coroutines.CoroutineContext

/**
 * 提供协程上下文
 */
interface CoroutineScopeOwner {
    val coroutineContext: CoroutineContext
}
