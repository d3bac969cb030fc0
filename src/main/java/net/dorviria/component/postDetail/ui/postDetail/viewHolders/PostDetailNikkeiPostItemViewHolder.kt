/*
 * Binds a post detail row with a period header on post_detail_frame. It satisfies ViewStates by
 * exposing two holders built over one content_area view, one as styles and one as colors.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.AdsFooter
import app.post.view.PeriodViewHolder

import app.view.inflateView

import app.postdetail.NikkeiAfterLinkViewHolder
import app.postdetail.NikkeiBeforeLinkViewHolder
import app.postdetail.TextViewHolder

import ui.style.ViewStates

import net.eightapp.R

class PostDetailNikkeiPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_frame, false)
), ViewStates {
    /**
     * Typed as AdsFooter yet returning contentArea, which compiles only because
     * NikkeiBeforeLinkViewHolder is an AdsFooter. Reading it first creates that holder.
     */
    override val styles: AdsFooter get() = contentArea
    override val colors: NikkeiAfterLinkViewHolder get() = contentAreaAlt

    val headerNikkeiArea by lazy { PeriodViewHolder(itemView.findViewById(R.id.header_nikkei_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    // Both holders wrap the same content_area view.
    val contentArea by lazy { NikkeiBeforeLinkViewHolder(itemView.findViewById(R.id.content_area)) }
    /**
     * Private, so outside code reaches this holder only through colors.
     */
    private val contentAreaAlt by lazy { NikkeiAfterLinkViewHolder(itemView.findViewById(R.id.content_area)) }
}
