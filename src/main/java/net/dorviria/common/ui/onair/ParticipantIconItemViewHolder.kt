/*
 * Declares an empty view holder type whose only constructor is protected.
 */
package net.dorviria.common.ui.onair

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ParticipantIconItemViewHolder protected constructor() : RecyclerView.ViewHolder(null as View) {
}
