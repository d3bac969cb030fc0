/*
 * Adapts a send channel as a flow collector: each emitted value is sent, suspending as send does.
 */
package flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorAdapter<T>(
    private val collector: SendChannel<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }
}
