/*
 * Exposes the weekly profile-update detail on the shared frame layout: a full system header, the
 * message, and the content area in a profiles holder, each created on first read.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.post.view.SystemPostFullViewHolder
import app.postdetail.TextViewHolder
import app.postdetail.WeeklyUpdatedProfilesViewHolder
import app.view.UiUtils

/**
 * 週間プロフィール更新の投稿詳細
 */
internal class PostDetailWeeklyUpdatedProfilesPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {

    val headerSystemArea = lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * No reactions area is wrapped here, unlike the user-post holders.
     */
    val contentArea = lazy { WeeklyUpdatedProfilesViewHolder(itemView.findViewById(R.id.content_area)) }


}
