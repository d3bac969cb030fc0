/*
 * Narrows each upstream state to LoadedSuccess and forwards null for any other state instead of
 * dropping it.
 */
package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.FlowCollector
import reporting.ReportLoadState

internal class ReportDetailMapCollector(
    private val collector: FlowCollector<ReportLoadState.LoadedSuccess?>,
) : FlowCollector<ReportLoadState> {
    override suspend fun emit(value: ReportLoadState) {
        // One value goes downstream for every upstream emission, whatever the state.
        collector.emit(value as? ReportLoadState.LoadedSuccess)
    }
}
