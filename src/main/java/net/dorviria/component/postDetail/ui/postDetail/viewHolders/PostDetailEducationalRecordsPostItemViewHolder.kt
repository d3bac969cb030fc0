/*
 * Binds a post detail row that shows educational records. It uses the same post_detail_frame
 * layout and region ids as the other person-header rows and differs only in the holder placed over
 * content_area.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder

import app.view.inflateView

import app.postdetail.EducationalRecordsViewHolder
import app.postdetail.TextViewHolder

import net.eightapp.R

class PostDetailEducationalRecordsPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_frame, false)
) {
    val headerPersonArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * Wraps the frame's generic content_area in the educational records holder, which is built on
     * first read.
     */
    val contentArea by lazy { EducationalRecordsViewHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
