package app.ui.toggle

import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.ui3.UserItemRenderer
import app.webview.MutableValue

/**
 * Holds the given collaborators but exposes them only as Any, so callers must cast back to the
 * concrete type.
 */
class SelectionDependencies(
    presenter: UserItemRenderer.TapListener?,
    personSource: DepartmentTitleBinder?,
    tagSource: UserIconBinder?,
    selectedPersonIdsStorage: MutableValue<*>
) {
    val presenter: Any? = presenter
    val personSource: Any? = personSource
    val tagSource: Any? = tagSource
    val selectedPersonIdsStorage: Any = selectedPersonIdsStorage
}
