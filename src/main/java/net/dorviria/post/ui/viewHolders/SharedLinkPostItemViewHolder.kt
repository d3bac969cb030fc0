/*
 * Holds a post row in the default frame with a sender header, sub message, message, a link holder
 * over the content ViewGroup, and reactions. It has no comment area. Each holder is created from
 * its view on first read and kept for the life of this view holder.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.PostLinkHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

/**
 * The one-argument constructor inflates post_item_frame, so every id below is looked up there.
 */
class SharedLinkPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    //
    // 送信者欄
    //
    val headerPersonArea by lazy { itemView.findViewById<View>(R.id.header_person_area).run(::UserPostViewHolder) }

    //
    // サブメッセージ
    //
    val subMessage by lazy { itemView.findViewById<TextView>(R.id.sub_message).run(::TextHolder) }

    //
    // メッセージ欄
    //
    val messageArea by lazy { itemView.findViewById<View>(R.id.message_area).run(::MessageViewHolder) }

    //
    // コンテンツ
    //
    val contentArea by lazy { itemView.findViewById<ViewGroup>(R.id.content_area).run(::PostLinkHolder) }

    //
    // リアクション欄
    //
    val reactionsArea by lazy { itemView.findViewById<View>(R.id.reactions_area).run(::ReactionsViewHolder) }
}
