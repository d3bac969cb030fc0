/*
 * Job node that forwards a cancellation cause to a lambda.
 */
package coroutines.impl

/**
 * 取消时调用 [handler] 的处理器
 */
class InvokeOnCancellation(
        val handler: (Throwable?) -> Unit
): JobNode()
{
    /**
     * Both invoke and onCancel call the same handler, so each call of either one runs it once.
     */
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override fun onCancel(cause: Throwable?) = handler.invoke(cause)
    override fun toString() = "InvokeOnCancel[" + handler.classSimpleName + '@' + hexAddress + ']'
}
