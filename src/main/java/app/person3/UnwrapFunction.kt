/*
 * Maps a ReadState to its isRead value, typed as Any?.
 */
package app.person3

import app.model.ReadState

object UnwrapFunction : (ReadState) -> Any? {
    override fun invoke(state: ReadState): Any? {
        return state.isRead
    }
}
