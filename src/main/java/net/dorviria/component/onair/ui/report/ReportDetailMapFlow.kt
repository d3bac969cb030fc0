package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reporting.ReportLoadState

/**
 * Maps every load state to Loaded or null, so downstream receives one value per upstream state.
 */
class ReportDetailMapFlow(private val upstream: Flow<ReportLoadState>) : Flow<ReportLoadState.Loaded?> {
    override suspend fun collect(collector: FlowCollector<ReportLoadState.Loaded?>) {
        upstream.collect(ReportDetailMapCollector(collector))
    }
}
