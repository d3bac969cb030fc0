/*
 * Context element that is its own key, used to tag a coroutine context.
 */
package coroutines.impl

import kotlin.coroutines.CoroutineContext

/**
 * 标记协程上下文的元素，同时也是它自己的键
 */
object UndispatchedContextMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedContextMarker> {
    /**
     * Because the key is the object itself, context[UndispatchedContextMarker] finds it.
     */
    override val key: CoroutineContext.Key<*>
        get() = this

    /**
     * Applies the operation exactly once, with this element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
}
