/*
 * Holds only the URL the export button shares.
 */
package app.requirement.company

data class EventDetailExportButton(val shareUrl: String)
