/*
 * Holds a post row in the default frame made of a system header, a message holder and a content
 * holder over a ViewGroup. Each is built lazily from its view and then reused.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.ServiceMessageViewHolder
import app.post.view.SystemPostFullViewHolder

/**
 * Relies on the default layout, post_item_frame.
 */
class ServiceMessagePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

    /**
     * Here the header is wrapped as a system header, not a user header.
     */
    val headerSystemArea by lazy { itemView.findViewById<View>(R.id.header_system_area).run(::SystemPostFullViewHolder) }

    //
    // メッセージ欄
    //
    val messageArea by lazy { itemView.findViewById<View>(R.id.message_area).run(::MessageViewHolder) }

    //
    // コンテンツ
    //
    val contentArea by lazy { itemView.findViewById<ViewGroup>(R.id.content_area).run(::ServiceMessageViewHolder) }
}
