package app.colleague

/**
 * A profile summary row that may or may not be edited by the viewer.
 */
interface EditableSummary {
    val isEditable: Boolean
}
