/*
 * Defines the row holders for one list as a sealed set of four variants, each exposing the text or
 * image views of its own layout. Every view is found by id inside lazy, so the lookup runs on
 * first access and is then cached for the holder's life. The sealed base lets binding code match
 * on the variant.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R

sealed class FenbeRaDetailItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Sticky(
        view: View
    ) : FenbeRaDetailItemViewHolder(view) {
        val sticky: TextView by lazy { view.findViewById(R.id.sticky) }
    }

    class PromotionMessage(
        view: View
    ) : FenbeRaDetailItemViewHolder(view) {
        val message: TextView by lazy { view.findViewById(R.id.message) }
    }

    class Info(
        view: View
    ) : FenbeRaDetailItemViewHolder(view) {
        val title: TextView by lazy { view.findViewById(R.id.title) }
        val note: TextView by lazy { view.findViewById(R.id.note) }
        val value: TextView by lazy { view.findViewById(R.id.value) }
    }

    class PersonInfo(
        view: View
    ) : FenbeRaDetailItemViewHolder(view) {
        val name: TextView by lazy { view.findViewById(R.id.name) }
        val primaryMessage: TextView by lazy { view.findViewById(R.id.message1) }
        val userIcon: CircleImageView by lazy { view.findViewById(R.id.user_icon) }
    }
}
