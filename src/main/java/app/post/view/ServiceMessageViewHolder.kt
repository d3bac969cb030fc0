/*
 * Builds a service-message block by calling UiUtils.inflateView with the group and true during
 * construction, then finds its title image, article title and share button by id when first used.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.view.UiUtils
import com.google.android.material.button.MaterialButton
import net.eightapp.R

class ServiceMessageViewHolder(group: ViewGroup) {
    val view: View =
            UiUtils.inflateView(group, R.layout.post_item_service_message_content, true)
    val serviceMessageTitleImage: ImageView by lazy { view.findViewById<ImageView>(R.id.service_message_title_image) }
    val serviceMessageArticleTitle: TextView by lazy { view.findViewById<TextView>(R.id.service_message_article_title) }
    /**
     * The id carries the service_message_ prefix, unlike share_button in ReactionsViewHolder.
     */
    val shareButton: MaterialButton by lazy { view.findViewById<MaterialButton>(R.id.service_message_share_button) }
}
