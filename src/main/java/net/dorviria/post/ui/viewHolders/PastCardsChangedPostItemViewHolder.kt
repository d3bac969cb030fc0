/*
 * Holds a post row inflated from the default post_item_frame and exposes its regions as typed
 * holders: sender header, sub message, message, a content holder built over a ViewGroup, reactions
 * and comments. Each holder wraps the view found by id in itemView, and is built on first read of
 * its property and then kept for the life of this view holder. Repeated reads during binding
 * therefore skip findViewById.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.post.view.CommentViews
import app.post.view.MessageViewHolder
import app.post.view.PastCardsChangedViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

/**
 * Uses the one-argument base constructor, so every id below is looked up in post_item_frame.
 */
class PastCardsChangedPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    /**
     * The TextView lookup and the TextHolder wrapping run once, on first access.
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
    val contentArea by lazy { itemView.findViewById<ViewGroup>(R.id.content_area).run(::PastCardsChangedViewHolder) }

    //
    // リアクション欄
    //
    val reactionsArea by lazy { itemView.findViewById<View>(R.id.reactions_area).run(::ReactionsViewHolder) }

    //
    // コメント
    //
    val commentItemArea by lazy { itemView.findViewById<View>(R.id.comment_item_area).run(::CommentViews) }
}
