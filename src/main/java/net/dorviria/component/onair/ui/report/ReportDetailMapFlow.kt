/*
 * Flow that turns ReportLoadState into LoadedSuccess or null by wrapping each downstream collector
 * in ReportDetailMapCollector, and calls upstream.collect anew on every collect.
 */
package net.dorviria.component.onair.ui.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reporting.ReportLoadState

internal class ReportDetailMapFlow(private val upstream: Flow<ReportLoadState>) : Flow<ReportLoadState.LoadedSuccess?> {
    override suspend fun collect(collector: FlowCollector<ReportLoadState.LoadedSuccess?>) {
        upstream.collect(ReportDetailMapCollector(collector))
    }
}
