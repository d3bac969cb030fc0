/*
 * Flow that gates upstream Boolean values on the activity's tooltip fragment through
 * TooltipFragmentFilterCollector, checking per value during collection rather than at
 * construction.
 */
package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TooltipFragmentFilterFlow(
    private val upstream: Flow<Boolean>,
    private val activity: WelriNorReportDetailActivity,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TooltipFragmentFilterCollector(collector, activity))
    }
}
