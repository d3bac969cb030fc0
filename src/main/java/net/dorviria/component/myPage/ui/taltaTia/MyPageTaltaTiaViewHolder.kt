/*
 * Holds one ViewHolder subclass per row kind in the card list. Each constructor inflates its own
 * layout into the parent without attaching it, and looks up its child views once. CareerContent
 * shares the lookups for term, company, department, title and card image between the draggable and
 * non-draggable career rows, so both layouts must contain those ids. Each subclass adds only the
 * control its row needs.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.view.inflateView

/**
 * The class is sealed and every constructor needs only the parent, so the adapter can create any
 * holder from a ViewGroup and a view type.
 */
sealed class MyPageTaltaTiaViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * コンテンツのヘッダー
     * @property titleView タイトルを表示するView
     */
    class ContentHeader(parent: ViewGroup) : MyPageTaltaTiaViewHolder(
        parent.inflateView(R.layout.my_page_career_history_list_header_item, false),
    ) {
        /**
         * The header layout's root view must be a TextView, or this cast throws.
         */
        val titleView: TextView = itemView as TextView
    }

    /**
     * 新しい名刺の追加操作のボタン
     * @property addCardView ボタンを表す
     */
    class AddCard(parent: ViewGroup) : MyPageTaltaTiaViewHolder(
        parent.inflateView(R.layout.my_page_career_history_list_add_card_item, false),
    ) {
        /**
         * Found by id, so the add-card layout must contain add_card as a TextView.
         */
        val addCardView: TextView = itemView.findViewById(R.id.add_card)
    }

    /**
     * コンテンツアイテムの余白
     */
    class ContentSpace(parent: ViewGroup) : MyPageTaltaTiaViewHolder(
        parent.inflateView(R.layout.my_page_career_history_list_content_space_item, false),
    )

    /**
     * セクション間の余白
     */
    class SectionSpace(parent: ViewGroup) : MyPageTaltaTiaViewHolder(
        parent.inflateView(R.layout.my_page_career_history_list_section_space_item, false),
    )

    /**
     * 個々の経歴のItem
     * @param view イメージなどの表示Viewを含む
     */
    abstract class CareerContent(view: View): MyPageTaltaTiaViewHolder(view) {

        /**
         * 期間
         */
        val termView: TextView = view.findViewById(R.id.term)

        /**
         * 会社名
         */
        val companyView: TextView = view.findViewById(R.id.company)

        /**
         * 部署
         */
        val departmentView: TextView = view.findViewById(R.id.department)

        /**
         * 肩書(役職)
         */
        val titleView: TextView = view.findViewById(R.id.title)

        /**
         * 名刺イメージ
         */
        val cardImageView: DorviRiaView = view.findViewById(R.id.card_image)

        /**
         * Adds the menu button that the adapter shows only when the item has actions.
         */
        class NonDraggable(parent: ViewGroup) : CareerContent(
            parent.inflateView(R.layout.my_page_career_history_list_non_draggable_career_item, false),
        ) {
            /**
             * メニューボタン
             */
            val menuButton:ImageView = itemView.findViewById(R.id.menu_button)
        }

        /**
         * Adds the drag icon that the adapter attaches a DragTouchListener to on each bind.
         */
        class Draggable(parent: ViewGroup) : CareerContent(
            parent.inflateView(R.layout.my_page_career_history_list_draggable_career_item, false),
        ) {

            /**
             * ドラッグ可能を表すDragIcon
             */
            val dragIcon:ImageView = itemView.findViewById(R.id.drag_icon)
        }
    }
}
