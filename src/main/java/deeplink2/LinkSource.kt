/*
 * Where a link was opened; the resolver chooses routing and logging by it.
 */
package deeplink2

enum class LinkSource {
    LinkView,
    ServiceMessage,
    ScoutMessage,
    Feed,
    EventReportDetail,
}
