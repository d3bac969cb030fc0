/*
 * Tab content, either empty or tied to an ActionLogCategory tab kind.
 */
package career.tab

import app.requirement.ActionLogCategory

sealed interface WelriNorContent {
    object EmptyContent : WelriNorContent
    data class Content(val tabKind: ActionLogCategory) : WelriNorContent
}
