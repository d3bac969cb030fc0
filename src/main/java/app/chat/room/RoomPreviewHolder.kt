/*
 * Holds a PreviewRepository passed at construction and declares no members.
 */
package app.chat.room

import app.chat.room2.PreviewRepository

class RoomPreviewHolder(private val previewRepository: PreviewRepository)
