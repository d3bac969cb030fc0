/*
 * Flow that wraps each collector in TooltipFilterCollector, so collecting it yields only the true
 * values from upstream.
 */
package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TooltipFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TooltipFilterCollector(collector))
    }
}
