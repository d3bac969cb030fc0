/*
 * Builds a preview person list observable; unlike the selection factories, the room id is
 * required.
 */
package app.chat4

import net.dorviria.domain.chat.RoomId

interface FenraBexPreviewObservableFactory {
    fun create(roomId: RoomId): FenraBexPreviewObservable
}
