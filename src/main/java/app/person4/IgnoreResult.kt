/*
 * Function object that ignores its CardCreateState and always returns null.
 */
package app.person4

import app.profile.setup.CardCreateState

object IgnoreResult : Function1<CardCreateState, Any?> {
    override fun invoke(it: CardCreateState): Any? {
        return null
    }
}
