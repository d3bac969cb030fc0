/*
 * Binds a chat message's read-status row. When the message has no attachments the row is hidden;
 * otherwise the names text is filled from the first attachment's status code, and the icon area
 * gets one new company icon. Old non-TextView children are removed before the new CompanyIconView
 * is inflated and added. The logo comes from the status's name as a URL, or from a fallback
 * drawable when that name is blank. The names text starts hidden each time, and a click on the row
 * shows or hides it.
 */
package app.chat.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.view.setVisible
import app.company.vp.CompanyLogo
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import app.model.MessageRecord
import app.view.UiUtils
import net.eightapp.R
import net.dorviria.common.ui.views.CompanyIconView

class ReadPersonsBindings {

    companion object ReadPersonsBinder {

        @SuppressLint("SetTextI18n")
        fun bind(
            context: Context,
            readPersonsView: View,
            message: MessageRecord,
            gravity: Int,
            eightImageLoader: ImageLoader2
        ) {
            // An empty attachment list hides the whole row and returns early, so none of the child
            // views below are looked up or changed.
            if (message.attachments.isEmpty()) {
                readPersonsView.visibility = View.GONE
                return
            }

            val readPersonNames =
                readPersonsView.findViewById<TextView>(R.id.read_person_names)
            val readPersonIconArea =
                readPersonsView.findViewById<LinearLayout>(R.id.read_person_icons_area)

            // 表示する
            readPersonsView.visibility = View.VISIBLE


            // テキストを更新する
            readPersonNames.visibility = View.GONE
            readPersonNames.gravity = gravity

            // Only the first attachment is used, and its status must be non-null because the !!
            // throws otherwise.
            val readPerson = message.attachments.first()
                ?: throw IllegalStateException("RealmList must contain one item at least.")
            val lookupEntry = readPerson.status!!

            readPersonNames.text = context.getString(
                R.string.v8_activity_chat_room_read_person_names,
                lookupEntry.code
            )
            readPersonIconArea.visibility = View.VISIBLE

            // アイコンを更新する
            val childViews = (0 until readPersonIconArea.childCount).map {
                    i -> readPersonIconArea.getChildAt(i)
            }.filterNot { it is TextView }

            // TextViewとそれ以外を分離して、TextView以外のViewを削除する
            childViews.forEach { child: View -> readPersonIconArea.removeView(child) }
            (UiUtils.inflateView(readPersonIconArea,
                R.layout.activity_chat_room_list_message_item_read_company_icon, false) as CompanyIconView)
                .apply {
                    val iconUrlPath = lookupEntry.name
                    // A null or empty name selects the default logo; any other string is used as
                    // the logo URL.
                    val logo = if (iconUrlPath.isNullOrEmpty()) {
                        CompanyLogo.DefaultLogo
                    } else {
                        CompanyLogo.Url(iconUrlPath)
                    }

                    // The tag holds the pending ImageResponse. The URL branch below stores its new
                    // load there, so a later bind can clear it.
                    val imageLoadResult = tag as? ImageLoader2.ImageResponse
                    //remove existing loader
                    imageLoadResult?.clear()
                    tag = null

                    // ロゴを設定する
                    val fillLogo = when (logo) {
                        is CompanyLogo.DefaultLogo -> {
                            setImageResource(R.drawable.icon_company_noimg)
                        }
                        is CompanyLogo.Url -> {
                            tag = eightImageLoader.loadImageWithPlaceholder(
                                logo,
                                this,
                                null,
                                null
                            )
                        }
                    }

                    // addView appends, so the new icon goes after the TextView children that were
                    // kept.
                    readPersonIconArea.addView(this)
                }


            // 既読人数は表示しない
            readPersonIconArea.findViewById<View>(R.id.read_person_count).visibility = View.GONE

            // A click toggles the names view: shown when hidden, hidden when shown.
            readPersonsView.setOnClickListener(
                { readPersonNames.setVisible(readPersonNames.visibility != View.VISIBLE) }
            )
        }
    }
}
