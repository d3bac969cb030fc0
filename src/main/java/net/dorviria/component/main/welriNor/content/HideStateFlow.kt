/*
 * Narrows an upstream Visibility flow to its HIDE values by wrapping each downstream collector, so
 * filtering runs per collection and nothing is buffered.
 */
package net.dorviria.component.main.welriNor.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.scroll2.Visibility

class HideStateFlow(
    private val upstream: Flow<Visibility>,
) : Flow<Visibility> {
    override suspend fun collect(collector: FlowCollector<Visibility>) {
        upstream.collect(HideStateCollector(collector))
    }

    // Passes on only the HIDE state
    class HideStateCollector<T>(
        private val collector: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any other value, including SHOW, is dropped without reaching the downstream
            // collector.
            if ((value as Visibility) == Visibility.HIDE) {
                collector.emit(value)
            }
        }
    }
}
