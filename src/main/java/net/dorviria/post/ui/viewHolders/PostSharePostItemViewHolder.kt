/*
 * Holds a post row inflated from the default post_item_frame, with the same sender, sub message,
 * message, reactions and comment holders as the other user-post rows. Its content slot differs:
 * sub_content_area is found as a FrameLayout and wrapped in a PostContentHolder, not a full
 * content holder over content_area. Each holder is built from its view on first read and reused
 * afterwards.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.CommentViews
import app.post.view.MessageViewHolder
import app.post.view.PostContentHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

/**
 * The container is passed through unchanged and the default layout applies.
 */
class PostSharePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    /**
     * Looked up and wrapped once, on the first read of this property.
     */
    val subMessage by lazy { itemView.findViewById<TextView>(R.id.sub_message).run(::TextHolder) }

    //
    // 送信者欄
    //
    val headerPersonArea by lazy { itemView.findViewById<View>(R.id.header_person_area).run(::UserPostViewHolder) }

    //
    // メッセージ欄
    //
    val messageArea by lazy { itemView.findViewById<View>(R.id.message_area).run(::MessageViewHolder) }

    //
    // コンテンツ
    //
    val subContentArea by lazy { itemView.findViewById<FrameLayout>(R.id.sub_content_area).run(::PostContentHolder) }

    //
    // リアクション欄
    //
    val reactionsArea by lazy { itemView.findViewById<View>(R.id.reactions_area).run(::ReactionsViewHolder) }

    //
    // コメント
    //
    val commentItemArea by lazy { itemView.findViewById<View>(R.id.comment_item_area).run(::CommentViews) }
}
