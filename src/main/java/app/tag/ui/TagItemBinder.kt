/*
 * Binds one TagValue onto a reused set of tag row views: it fills the count and the resolved name,
 * wires a delete button to TagActions, and shows either a fixed icon or a loaded image.
 */
package app.tag.ui

import android.content.Context
import app.actionlog.ActionLogger
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import app.view.TextViewHelper
import app.view.ViewUtils
import net.eightapp.R
import net.dorviria.domain.tag.TagId
import app.tag.TagValue
import app.tag.resolve

/**
 * タグ項目をビューに表示するBinderクラス。
 */
class TagItemBinder(
    private val context: Context,
    private val imageLoader: ImageLoader2,
    private val actions: TagActions,
    private val tagStyle: ActionLogger,
) {
    interface TagActions {
        fun deleteTagTagging(tagId: TagId)
    }

    fun bind(viewHolder: TagItemViews, tag: TagValue) {
        // Next, any image response stored in the checkbox tag by an earlier bind of these views is
        // cleared before this row is filled.
        TextViewHelper.setTextOrHide(viewHolder.countView, tag.count)
        (viewHolder.checkbox.tag as? ImageLoader2.ImageResponse)?.clear()

        viewHolder.nameView.text = tag.name.resolve(context)

        ViewUtils.setVisible(viewHolder.deleteButton, tag.isDeletable)
        // The listener is set even when the button is hidden, and it captures this tag's id.
        viewHolder.deleteButton.setOnClickListener { actions.deleteTagTagging(tag.id) }

        when (tag) {
            is TagValue.Icon -> viewHolder.checkbox.setImageResource(R.drawable.ic_icon_my_tag_44)
            is TagValue.Image -> {
                // Keeping the response in the tag lets the next bind of these views find it and
                // clear it.
                viewHolder.checkbox.tag =
                    imageLoader.loadImageWithPlaceholder(
                        tag.imageUrl,
                        viewHolder.checkbox,
                        null,
                        null
                    )
            }
        }
    }
}
