/*
 * Renders the read-receipt area of a chat message from its attachments, taking each attachment's
 * profile as a reader. It sets a comma-joined list of nicknames that starts hidden, rebuilds up to
 * ten avatar icons and shows a "+N" counter for the rest. Tapping the area toggles the names.
 * Because the view may be rebound, every render resets the visibility it depends on.
 */
package app.chat.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import avatar.loadAvatar
import app.image.glide.ImageLoader2
import app.model.MessageRecord
import net.eightapp.R
import userimage.toAvatarImage
import app.view.inflateView

class ReadPersonsBinder {

    companion object {
        /**
         * メッセージリストのメッセージ既読状態UIをセット
         * @param messageRecord 対象のメッセージ
         */
        @SuppressLint("SetTextI18n")
        fun render(context: Context, view: View, messageRecord: MessageRecord, viewGravity: Int, eightImageLoader: ImageLoader2) {
            // With no attachments the whole area is hidden and nothing else is bound.
            if (messageRecord.attachments.isEmpty()) {
                view.visibility = View.GONE
                return
            }

            val readPersonNames = view.findViewById<TextView>(R.id.read_person_names)
            val readPersonIcons = view.findViewById<LinearLayout>(R.id.read_person_icons_area)

            view.visibility = View.VISIBLE
            // The names start collapsed on every render, even if a previous binding left them
            // expanded.
            readPersonNames.visibility = View.GONE

            // テキスト位置を指定
            readPersonNames.gravity = viewGravity

            // 人名テキストセット
            readPersonNames.text = context.getString(
                R.string.v8_activity_chat_room_read_person_names,
                messageRecord.attachments.map { it.profile }.filterNotNull().map { it.nickname }.joinToString(",")
            )

            // 以下人物アイコン領域のセット

            readPersonIcons.visibility = View.VISIBLE

            (0 until readPersonIcons.childCount)
                .map { readPersonIcons.getChildAt(it) }
                .filterNot { it is TextView }
                .forEach { readPersonIcons.removeView(it) }

            // Old icons were removed just above. The non-TextView children are first collected
            // into a list and then removed, so indices do not shift, and the counter TextView is
            // kept. Icons come from attachments, not profiles, so an attachment with a null
            // profile still gets an icon but no name.
            messageRecord.attachments.take(10)
                .map {
                    (readPersonIcons.inflateView(
                        R.layout.activity_chat_room_list_message_item_read_person_icon,
                        false
                    ) as ImageView).also { iconImage ->
                        loadAvatar(eightImageLoader, it.toAvatarImage(), iconImage)
                    }
                }
                .forEach { readPersonIcons.addView(it) }

            // 既読者が10人を超える場合は残りの人数を表示
            if (messageRecord.attachments.size > 10) {
                readPersonIcons.findViewById<TextView>(R.id.read_person_count).apply {
                    visibility = View.VISIBLE
                    // For example, 13 attachments show ten icons and the text "+3".
                    text = "+${messageRecord.attachments.size - 10}"
                }
            } else {
                // The counter is hidden explicitly so a reused view does not keep an earlier
                // count.
                readPersonIcons.findViewById<View>(R.id.read_person_count).visibility = View.GONE
            }

            // Each render replaces the listener, so it toggles this render's names view.
            view.setOnClickListener {
                readPersonNames.visibility =
                    if (readPersonNames.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
