/*
 * Creates a member selection screen, taking the room id as an optional value.
 */
package app.chat4

import net.dorviria.domain.chat.RoomId
import core.option.Option

interface ChatMemberSelectionScreenFactory {
    fun create(roomId: Option<RoomId>): ChatMemberSelectionScreen
}
