/*
 * Builds typed wrappers for a career-summary post row: sub-message, person header, message, career
 * summary content, reactions and comments. Each wrapper is made lazily from a view found under
 * itemView, so an area that binding never reads is never looked up. Once made, the same wrapper
 * instance serves every later bind of this holder.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.CareerSummaryHolder
import app.post.view.CommentViews
import app.post.view.MessageViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

class CareerSummaryPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val subMessage: TextHolder by lazy { TextHolder(itemView.findViewById(R.id.sub_message)) }
    val headerPersonArea: UserPostViewHolder by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
    val contentArea: CareerSummaryHolder by lazy { CareerSummaryHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
    val commentItemArea: CommentViews by lazy { CommentViews(itemView.findViewById(R.id.comment_item_area)) }
}
