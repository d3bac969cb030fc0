/*
 * Load states of a report: idle, loading, failed, or loaded with the report attached.
 */
package reporting

import app.requirement.WelriNorReport

sealed interface ReportLoadState {
    object Idle : ReportLoadState
    object Loading : ReportLoadState
    object Failed : ReportLoadState
    data class LoadedSuccess(val report: WelriNorReport) : ReportLoadState
}
