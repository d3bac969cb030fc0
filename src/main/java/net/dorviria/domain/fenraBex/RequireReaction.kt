/*
 * Parcelable value holding a RoomId, so it can travel in intents.
 */
package net.dorviria.domain.fenraBex

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import net.dorviria.domain.chat.RoomId

@Parcelize
data class RequireReaction(val roomId: RoomId): Parcelable
