/*
 * Parcelable state for whether an unread-message summary is shown, and with what room count and
 * names.
 */
package net.dorviria.domain.unreadMessage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UnreadMessage : Parcelable {
    @Parcelize
    data class Display(
        val roomCount: Int,
        val displayCompany: String,
        val displayName: String
    ) : UnreadMessage()

    /**
     * Singleton case that carries no data, used when nothing is shown.
     */
    @Parcelize
    object NotDisplay : UnreadMessage()
}
