package sections

import app.action2.ActionId

/**
 * Section naming of the company list; toActionId hands a row's action id to the item binder,
 * which takes it as optional.
 */
class SectionNamer {
    companion object {
        @JvmStatic
        fun toActionId(actionId: ActionId): ActionId? = actionId
    }
}
