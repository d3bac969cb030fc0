/*
 * A sealed family of RecyclerView view holders for the friend card detail list, with one subclass
 * per kind of row. Each subclass inflates its own layout from the parent and looks up its child
 * views once, in the constructor, so later binding reuses the stored references instead of
 * searching the tree again. Several subclasses implement shared interfaces by overriding their
 * properties with these views, so code written against an interface can bind any matching holder.
 * Because the class is sealed, a `when` over holder types can list every case.
 */
package net.dorviria.component.personDetail.ui.friend

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import app.listeners.BirthdateRegisterDialogStateStore
import app.listeners.CastFunction
import app.listeners.ContentSpaceBinder
import app.listeners.DialogCallbacks
import app.listeners.TagSectionViews
import app.tag.ui.TagItemViews
import app.ui.MemoItemViews
import app.ui.MemoListViews
import app.view.inflateView

import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

sealed class FriendCardDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Builds a bare View from the parent's context with no layout and no child views, so this row
     * shows nothing.
     */
    class Empty(parent: ViewGroup) :
        FriendCardDetailViewHolder(View(parent.context))

    /**
     * Each findViewById result is assigned to a non-null Kotlin property, so a missing id in the
     * layout throws at construction rather than later during binding.
     */
    class Header(parent: ViewGroup) : FriendCardDetailViewHolder(parent.inflateView(R.layout.friend_card_detail_header, false)) {
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val phoneIcon: ImageView = itemView.findViewById(R.id.phone_icon)
        val mailIcon: ImageView = itemView.findViewById(R.id.mail_icon)
        val invitationButton: Button = itemView.findViewById(R.id.invitation_button)
        val messageText: TextView = itemView.findViewById(R.id.message_text)
    }

    class SingleCardImage(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.friend_card_detail_item_single_card_image, false)) {
        val cardImage: DorviRiaView = itemView.findViewById(R.id.card_image)
    }

    class PartiallyDelivered(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.friend_card_detail_item_partially_delivered, false))

    class InProgress(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.friend_card_detail_item_in_progress, false)) {
        val nonPremium: TextView = itemView.findViewById(R.id.non_premium)
    }

    class Failed(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.friend_card_detail_item_failed, false)) {
        val editText: TextView = itemView.findViewById(R.id.edit)
        val deleteText: TextView = itemView.findViewById(R.id.delete)
    }

    class Company(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_company, false)),
        BirthdateRegisterDialogStateStore {
        /**
         * This view is kept private and handed out through the getCompanyName() override below,
         * while the icon is overridden directly as a property.
         */
        private val companyName = itemView.findViewById<TextView>(R.id.company_name)
        override fun getCompanyName(): TextView {
            return companyName
        }

        override val companyIcon: ImageButton = itemView.findViewById(R.id.company_icon)
    }

    class DepartmentAndTitle(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_department_title, false)),
        CastFunction {
        /**
         * The layout's root must itself be a TextView, otherwise this cast throws
         * ClassCastException when the holder is created.
         */
        override val textView: TextView = itemView as TextView
    }

    /**
     * Declared open so it can be subclassed, and rootView exposes the whole row alongside its icon
     * and two text views.
     */
    open class CardInfo(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_card_info, false)),
        DialogCallbacks {
        override val rootView: View = itemView
        override val icon: ImageView = itemView.findViewById(R.id.icon)
        override val infoText: TextView = itemView.findViewById(R.id.info_text)
        override val tagText: TextView = itemView.findViewById(R.id.tag_text)
    }

    class CardEdit(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.list_item_card_edit, false)) {
        val editButton: MaterialButton = itemView.findViewById(R.id.edit_button)
    }

    class ConnectedColleagues(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_connected_colleagues, false)),
        MemoListViews {
        /**
         * The interface's property names differ from the layout ids: dateView is bound to the
         * label view and titleView to the all_list view.
         */
        override val dateView: TextView = itemView.findViewById(R.id.label)
        override val titleView: TextView = itemView.findViewById(R.id.all_list)
        /**
         * The colleagues shown in this row live in a nested RecyclerView, which needs its own
         * adapter set by the binding code.
         */
        override val memoList: RecyclerView = itemView.findViewById(R.id.colleagues_list)
    }

    class ExchangeDate(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_exchange_date, false)),
        MemoItemViews {
        override val rootView: View = itemView
        /**
         * The prefix, the date and the suffix views fill the interface's name, body and count
         * slots, in that order.
         */
        override val nameView: TextView = itemView.findViewById(R.id.exchange_date_prefix)
        override val bodyView: TextView = itemView.findViewById(R.id.exchange_date)
        override val countView: TextView = itemView.findViewById(R.id.exchange_date_suffix)
    }

    /**
     * Has no child lookups, so it only adds space between sections.
     */
    class SectionSpace(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.list_item_section_space, false))

    class ContentSpace(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_content_space, false)),
        ContentSpaceBinder {
        /**
         * Only the root view is exposed, so ContentSpaceBinder works on the whole row.
         */
        override val rootView: View = itemView
    }

    class TagSection(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_item_tag_section_header, false)),
        TagSectionViews {
        override val tagSectionTitle: TextView = itemView.findViewById(R.id.tag_section_title)
        override val tagSectionMessage: TextView = itemView.findViewById(R.id.tag_section_message)
        override val addButton: ImageButton = itemView.findViewById(R.id.add_button)
        override val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        override val rootView: View = itemView
    }

    class TagContent(viewGroup: ViewGroup) :
        FriendCardDetailViewHolder(viewGroup.inflateView(R.layout.list_item_tag_item, false)),
        TagItemViews {
        override val nameView: TextView = itemView.findViewById(R.id.name)
        /**
         * The interface's checkbox is an ImageView with the id icon, and countView is bound to the
         * description view.
         */
        override val checkbox: ImageView = itemView.findViewById(R.id.icon)
        override val countView: TextView = itemView.findViewById(R.id.description)
        override val deleteButton: View = itemView.findViewById(R.id.button_delete)
    }

    /**
     * Inflates its layout without looking up any child views.
     */
    class UnsharedContent(parent: ViewGroup) :
        FriendCardDetailViewHolder(parent.inflateView(R.layout.person_detail_unshared_space, false))
}
