/*
 * Declares start and stop hooks, a title, an unread-id notice and a room Intent builder.
 */
package app.navigation3

import android.content.Intent
import net.dorviria.domain.chat.RoomId

interface ChatCallbacks {
    fun onStart()
    fun getTitle(): String
    fun onUnread(id: Long)
    fun roomIntent(roomId: RoomId): Intent
    fun onStop()
}
