/*
 * Exposes two StateFlows for a report detail screen: tooltip visibility, mirrored from an Rx
 * stream, and a report load state. The load state comes from combining the report store's Rx
 * stream with a single blocking load of the report. Both collections run in viewModelScope from
 * init. The nested provider builds the ViewModel and creates the report store from the report id.
 */
package net.dorviria.component.onair.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.galvavio.WelriNorReportDetailGateway
import app.galvavio.WelriNorReportSettingsGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.domain.onAir.report.WelriNorReportId
import core.option.None
import core.option.Some
import reporting.ReportLoadState
import reportstore.CareerTabReportStore
import app.welrinor.WelriNorReportDetailUseCase
import storefactory.CareerTabReportPreferences
import app.dispatch5.UseCase.UseCaseOutcome

class WelriNorReportDetailViewModel(
    private val reportId: WelriNorReportId,
    isRequiredEventReportTooltipStore: WelriNorReportDetailUseCase,
    private val setDisplayedEventReportTooltipUseCase: WelriNorReportDetailGateway,
    private val loadWelriNorReportUseCase: WelriNorReportSettingsGateway,
    store: CareerTabReportStore,
) : ViewModel() {
    /**
     * Seeded synchronously from the current value so tooltipVisible has a correct value before the
     * Rx subscription in init emits.
     */
    private val mutableTooltipVisible = MutableStateFlow(isRequiredEventReportTooltipStore.value)
    val tooltipVisible = mutableTooltipVisible.asStateFlow()

    private val mutableReportState = MutableStateFlow<ReportLoadState>(ReportLoadState.Idle)
    val reportState = mutableReportState.asStateFlow()

    init {
        isRequiredEventReportTooltipStore.observe().asFlow()
            .onEach {
                mutableTooltipVisible.value = it
            }
            .launchIn(viewModelScope)
        // The blocking load runs once, when combine starts collecting, and is moved to
        // Dispatchers.IO. The safe cast yields null for any result that is not a UseCaseOutcome,
        // which later maps to Idle.
        val execute = flow {
            emit(loadWelriNorReportUseCase.executeBlocking(reportId))
        }.flowOn(Dispatchers.IO)
            .map { it as? UseCaseOutcome<Unit> }
            // Start with no outcome so that combine emits before the report has been loaded.
            .onStart {
                emit(null)
            }
        // combine emits only after both sides have emitted once, so the store's first value pairs
        // with the null start value.
        store.observe().asFlow().combine(execute) { report, result ->
            report to result
        }.onEach { (res, loadReport) ->
            mutableReportState.value = when (res) {
                is Some -> ReportLoadState.LoadedSuccess(res.value)
                is None -> when (loadReport?.let { !it.isValue }) {
                    true -> ReportLoadState.Failed
                    false -> ReportLoadState.Loading
                    null -> ReportLoadState.Idle
                }
            }
        }.launchIn(viewModelScope)
    }

    interface WelriNorReportDetailViewModelFactory {
        fun createProvider(welriNorReportId: WelriNorReportId): WelriNorReportDetailViewModelProvider
    }

    class WelriNorReportDetailViewModelProvider(
        val welriNorReportId: WelriNorReportId,
        val toolTipStore: WelriNorReportDetailUseCase,
        val tooltipUseCase: WelriNorReportDetailGateway,
        val loadWelriNorReportUseCase: WelriNorReportSettingsGateway,
        val welriNorReportStoreFactory: CareerTabReportPreferences,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
            return WelriNorReportDetailViewModel(
                welriNorReportId, toolTipStore, tooltipUseCase, loadWelriNorReportUseCase,
                CareerTabReportStore(welriNorReportId, welriNorReportStoreFactory.store),
            ) as T
        }
    }
}
