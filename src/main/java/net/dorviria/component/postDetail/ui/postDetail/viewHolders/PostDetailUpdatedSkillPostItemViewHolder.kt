/*
 * Exposes the skill-tag update layout: a full system header, the message, and the list that takes
 * one row per person. All three are looked up lazily from the inflated view.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.post.view.SystemPostFullViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils

/**
 * スキルタグアップデートの投稿詳細
 */
internal class PostDetailUpdatedSkillPostItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(parent, R.layout.post_detail_update_skill_tags, false)) {

    val headerSystemArea = lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * This stays private, and callers reach the list through getUpdatedUsers() or personList,
     * which both read this same Lazy and so return the same LinearLayout.
     */
    private val updatedUsers = lazy { itemView.findViewById<LinearLayout>(R.id.updated_users) }

    fun getUpdatedUsers(): LinearLayout? = updatedUsers.value

    /** The list the detail binder fills with one row per tagged person. */
    val personList: LinearLayout get() = updatedUsers.value
}
