/*
 * Binds a system post row built from post_item_targeting_hiring_requirement, exposing lazily found
 * views for the header, message, image, requirement title, company icon and company name. Unlike
 * most rows here, it passes its own layout id to PostItemViewHolder.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import net.eightapp.R
import net.dorviria.common.ui.views.CompanyIconView
import app.post.view.MessageViewHolder
import app.post.view.SystemPostViewHolder

class FenraBexPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_targeting_hiring_requirement) {
    val headerHolder = lazy {
        itemView.findViewById<View>(R.id.header).let{ SystemPostViewHolder(it) }
    }
    val messageAreaHolder = lazy {
        itemView.findViewById<View>(R.id.message_area).let { MessageViewHolder(it) }
    }
    private val image = lazy {
        itemView.findViewById<ImageView>(R.id.image)
    }
    val title = lazy {
        itemView.findViewById<TextView>(R.id.hiring_requirement_title)
    }
    val companyIcon = lazy {
        itemView.findViewById<CompanyIconView>(R.id.company_icon)
    }
    val companyName = lazy {
        itemView.findViewById<TextView>(R.id.company_name)
    }

    /**
     * Reads the private lazy image, so the first call does the findViewById and later calls return
     * the same ImageView.
     */
    fun getImage(): ImageView = image.value
}
