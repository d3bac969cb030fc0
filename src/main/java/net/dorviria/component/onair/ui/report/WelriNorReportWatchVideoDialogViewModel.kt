/*
 * Keeps the report read from a store created for one report id, and turns the video gateway's
 * results into ReportAction values for the dialog. init starts two collections in viewModelScope:
 * the store's report stream feeds state, and the gateway's results feed uiState. watch only starts
 * a gateway request, and its result arrives later through the collection set up in bind. The
 * nested provider builds the view model with a store made for a given id.
 */
package net.dorviria.component.onair.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import net.dorviria.domain.onAir.report.WelriNorReportId
import reporting.ReportAction
import app.requirement.WelriNorReport
import reportstore.CareerTabReportStore
import app.dispatch5.observeResults
import io.reactivex.rxjava3.core.BackpressureStrategy
import storefactory.CareerTabReportPreferences
import app.galvavio.WelriNorReportVideoGateway
import app.syvabex.LookupStatus

class WelriNorReportWatchVideoDialogViewModel(
    private val watchWelriNorReportVideoUseCase: WelriNorReportVideoGateway,
    dispatchers: CareerTabReportStore,
) : ViewModel() {
    class WelriNorReportWatchVideoDialogViewModelProvider(
        private val reportId: WelriNorReportId,
        private val watchWelriNorReportVideoUseCase: WelriNorReportVideoGateway,
        private val reportStoreFactory: CareerTabReportPreferences,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked and assumes the requested class is this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = WelriNorReportWatchVideoDialogViewModel(
            watchWelriNorReportVideoUseCase = watchWelriNorReportVideoUseCase,
            dispatchers = reportStoreFactory.create(reportId)
        ) as T
    }

    interface ViewModelProviderFactory {
        /**
         * Lets the fragment get a provider bound to its report id.
         */
        fun createProvider(welriNorReportId: WelriNorReportId): WelriNorReportWatchVideoDialogViewModelProvider
    }

    /**
     * Retry is the resting value, and only gateway results set Dismiss or ReportDetails.
     */
    private val _uiState = MutableStateFlow<ReportAction>(ReportAction.Retry)
    val uiState: StateFlow<ReportAction> = _uiState.asStateFlow()

    /**
     * Null until the store emits a present report, and again whenever it emits an empty one.
     */
    private val _state = MutableStateFlow<WelriNorReport?>(null)
    val state: StateFlow<WelriNorReport?> = _state.asStateFlow()

    init {
        // getOrNull turns an absent report into null.
        dispatchers.report.asFlow().onEach { reportOption ->
            _state.value = reportOption.getOrNull()
        }.launchIn(viewModelScope)
        bind(watchWelriNorReportVideoUseCase)
    }

    private fun bind(
        watchCase: WelriNorReportVideoGateway,
    ) {
        // BUFFER keeps every result if collection falls behind.
        watchCase.observeResults().toFlowable(BackpressureStrategy.BUFFER).asFlow()
            .onEach { result ->
                _uiState.value = when (result.value) {
                    // Requires state to hold a report, as it does when the dialog calls watch with
                    // state.value.
                    LookupStatus.AVAILABLE -> ReportAction.ReportDetails(state.value!!)
                    LookupStatus.NOT_FOUND -> ReportAction.Dismiss
                }
            }
            .launchIn(viewModelScope)
    }

    fun watch(report: WelriNorReport) {
        // Only starts the request; the outcome is handled by the collection set up in bind.
        watchWelriNorReportVideoUseCase.execute(report.id)
    }

    fun resetState() {
        // The dialog calls this after handling Dismiss so the action is not handled twice.
        _uiState.value = ReportAction.Retry
    }
}
