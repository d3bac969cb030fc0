/*
 * Holds the views of a skill-update post row, inflated from the layout passed to
 * PostItemViewHolder. Each view is looked up by id lazily on first access, then cached.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.SystemPostFullViewHolder

class UpdateSkillPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_update_skill_list) {

  /**
   * Wrapper holders are built only when first read, so a section that is never touched costs no
   * lookup.
   */
  val header by lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header)) }
  val messageArea by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }

  val contentTitle: TextView by lazy { itemView.findViewById(R.id.content_title) }
  val showAll: TextView by lazy { itemView.findViewById(R.id.show_all) }
  val itemList: LinearLayout by lazy { itemView.findViewById(R.id.item_list) }
}
