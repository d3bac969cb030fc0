/*
 * A tab's kind and count; the id is the kind, so a count can change without changing identity.
 */
package galrilia

import app.display.DisplayCount
import app.identity.Identifiable

/** タブのデータクラス. */
data class TaggedPersonTabItem(
    val kind: PersonTabKind,
    val count: DisplayCount
) : Identifiable {
    override val id: Any = kind
}
