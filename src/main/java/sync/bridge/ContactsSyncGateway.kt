/*
 * Adapts contacts sync to the chat callbacks. Start asks ContactsSyncService for a full sync, an
 * unread contact triggers a single-contact sync, and stop requests deletion of all. The title is
 * the service's class name.
 */
package sync.bridge

import android.content.Context
import android.content.Intent
import app.model.MessageRecord
import app.navigation3.ChatCallbacks
import net.dorviria.component.services.SendChatMessageReceiver
import net.dorviria.component.services.contactsSync.ContactsSyncService
import net.dorviria.component.services.contactsSync.ContactsSyncService.SyncType
import net.dorviria.domain.chat.RoomId

class ContactsSyncGateway(private val context: Context) : ChatCallbacks {

    override fun getTitle(): String = ContactsSyncService::class.java.name

    override fun onStart() {
        // Requests that target no single contact pass 0L as the id.
        ContactsSyncService.requestSync(context, SyncType.SYNC_ALL, 0L)
    }

    override fun roomIntent(id: RoomId): Intent {
        val intent = Intent(context, SendChatMessageReceiver::class.java)
        intent.putExtra("KEY_ROOM_ID", id)
        intent.putExtra("KEY_CONTENT_TYPE_VALUE", MessageRecord.ReactionKind.THUMBS_UP.rawValue)
        return intent
    }

    override fun onUnread(contactId: Long) {
        ContactsSyncService.requestSync(context, SyncType.SYNC_SINGLE, contactId)
    }

    override fun onStop() {
        ContactsSyncService.requestSync(context, SyncType.DELETE_ALL, 0L)
    }
}
