/*
 * Builds a member selection item list, taking the room id as an Option so it may be absent.
 */
package app.chat4

import net.dorviria.domain.chat.RoomId
import core.option.Option

interface ChatMemberSelectionItemsObservableFactory {
    fun create(roomId: Option<RoomId>): ChatMemberSelectionItemsObservable
}
