/*
 * Adds to the person profile flag contract whether this selected member can be removed.
 */
package app.chat4

import app.person2.PersonProfileFlagged

interface ChatMemberSelectionControl : PersonProfileFlagged {
    fun isRemovable(): Boolean
}
