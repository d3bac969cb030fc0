/*
 * Folds over an emitter's coroutine context, counting the elements that are the same instances as
 * those in the collector's context. It also checks that emission comes from the collecting
 * coroutine.
 */
package flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

internal class FlowInvariantCheck(@JvmField val context: SafeCollector<*>) :
    Lambda<Int>(2),
    Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = context.collectContext[key]
        // A non-Job element adds one when it is the collector's own instance; otherwise it returns
        // Int.MIN_VALUE.
        if (key !== Job) return if (element !== collectElement) Int.MIN_VALUE else count + 1
        // Invariant check
        val flowJob = collectElement as Job?
        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
        var collectorJob: Job? = element as Job
        while (collectorJob != null && collectorJob !== flowJob && collectorJob is ScopeCoroutine<*>) {
            collectorJob = collectorJob.parentHandle?.parent
        }
        // An emission from any job other than the collector's own, past its scope coroutines,
        // throws IllegalStateException.
        if (collectorJob !== flowJob) {
            error("Flow invariant is violated:" +
                "\n\t\tEmission from another coroutine is detected." +
                "\n\t\tChild of $collectorJob, expected child of $flowJob." +
                "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        // When the collect context has no Job, the Job element is not counted.
        return if (flowJob == null) count else count + 1
    }
}
