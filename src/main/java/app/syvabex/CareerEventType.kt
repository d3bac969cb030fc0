/*
 * Lists six career event kinds, None among them.
 */
package app.syvabex

enum class CareerEventType {
    OnAirEvent,
    PickUpEvent,
    EventReport,
    EventReportList,
    FenraBexList,
    None,
}
