/*
 * Three report actions: retry, show a given report's details, or dismiss.
 */
package reporting

import app.requirement.WelriNorReport

sealed interface ReportAction {
    object Retry : ReportAction
    class ReportDetails(val report: WelriNorReport) : ReportAction
    object Dismiss : ReportAction
}
