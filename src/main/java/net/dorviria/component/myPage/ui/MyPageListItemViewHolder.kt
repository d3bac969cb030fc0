/*
 * Holds the view references for each row kind of one RecyclerView list. Each nested subclass
 * inflates or receives its own item view, looks up the child views it needs, and exposes them so
 * that binding code elsewhere can fill them. Many subclasses implement interfaces from the
 * itemviews, app.listeners and app.tag packages, so binding code shared with other screens can
 * fill these rows through those interfaces. Only PostEmpty sets content itself, once, in its
 * constructor.
 */
package net.dorviria.component.myPage.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.chuross.library.ExpandableLayout
import com.google.android.material.button.MaterialButton
import com.hrskrs.instadotlib.InstaDotView
import de.hdodenhof.circleimageview.CircleImageView
import app.view.inflateView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBinding
import net.dorviria.post.ui.viewHolders.PostItemViewHolder
import itemviews.CardInfoViews
import itemviews.CardListViews as CardListCallbacks
import itemviews.CareerHistoryViews as TaltaTiaCallbacks
import itemviews.CareerSummaryViews
import itemviews.CompanyViews
import app.listeners.ContentSpaceBinder
import itemviews.DepartmentAndTitleViews
import itemviews.EducationalRecordViews as EducationalRecordCallbacks
import itemviews.CareerSectionReadMoreViews as SectionReadMoreViews
import app.listeners.TagSectionViews
import app.tag.ui.TagItemViews

/**
 * Sealed, so a when over a holder can cover every row kind without an else branch, and adding a
 * subclass makes such exhaustive whens fail to compile until they handle it.
 */
sealed class MyPageListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Uses a bare View created in code rather than an inflated layout, so the row has no child
     * views and nothing for a binder to look up.
     */
    class Empty(parent: ViewGroup): MyPageListItemViewHolder(View(parent.context))

    class SectionSpace(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_section_space, false))

    class CardCount(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_my_page_card_count_and_add, false)) {
        val cardCountText: TextView = itemView.findViewById(R.id.card_count_text)
        val addButton: TextView = itemView.findViewById(R.id.add_button)
    }

    /**
     * The indicator and the pager are exposed through CardListCallbacks, so code written against
     * that interface can drive both of them without knowing this holder type.
     */
    class CardList(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.profile_card_detail_item_card_list, false)), CardListCallbacks {
        override val indicator: InstaDotView = itemView.findViewById(R.id.indicator)
        override val cardImageList: ViewPager = itemView.findViewById(R.id.card_image_list)
    }

    class CardEditButton(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_card_edit, false)) {
        val editButton: MaterialButton = itemView.findViewById(R.id.edit_button)
    }

    class CardInfoMoreButton(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_my_page_card_info_more_button, false))

    class CardState(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_my_page_card_state, false)) {
        val text: TextView = itemView.findViewById(R.id.text)
    }

    /**
     * Besides its CardInfoViews properties, this holder is also a DialogCallbacks. So the same
     * object can be passed wherever that listener type is expected.
     */
    class CardInfo(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.person_detail_item_card_info, false)), CardInfoViews, app.listeners.DialogCallbacks {
        override val rootView: View = itemView
        override val icon: ImageView = itemView.findViewById(R.id.icon)
        override val infoText: TextView = itemView.findViewById(R.id.info_text)
        override val tagText: TextView = itemView.findViewById(R.id.tag_text)
    }

    class JobDescription(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_my_page_job_description, false)) {
        val jobDescriptionText = itemView.findViewById<TextView>(R.id.job_description_text)
    }

    class DepartmentAndTitle(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.person_detail_item_department_title, false)), DepartmentAndTitleViews {
        /**
         * The layout root itself is the text view, so itemView is cast directly. If that layout's
         * root were ever wrapped in another view, this cast would throw ClassCastException when
         * the holder is created.
         */
        override val departmentTitle: TextView = itemView as TextView
    }

    class Company(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.person_detail_item_company, false)), CompanyViews {
        override val companyName: TextView = itemView.findViewById(R.id.company_name)
        override val companyIcon: ImageButton = itemView.findViewById(R.id.company_icon)
    }

    /**
     * Exposes only the root view through ContentSpaceBinder. Whatever that interface's users
     * change, such as size or visibility, applies to the whole row.
     */
    class ContentSpace(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.person_detail_item_content_space, false)), ContentSpaceBinder {
        override val rootView: View = itemView
    }

    class CareerSummary(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.person_detail_info_item_career_summary, false)), CareerSummaryViews {
        /**
         * Unlike the eager findViewById fields above, these lazy lookups run on first access and
         * are cached after that. A missing id surfaces when the property is first read, not when
         * the holder is constructed.
         */
        override val editButton: ImageView by lazy { itemView.findViewById<ImageView>(R.id.edit_button) }
        override val careerSummary: TextView by lazy { itemView.findViewById<TextView>(R.id.career_summary) }
        override val careerSummaryExpanded: TextView by lazy { itemView.findViewById<TextView>(R.id.career_summary_expanded) }
        override val expandableLayout: ExpandableLayout by lazy { itemView.findViewById<ExpandableLayout>(R.id.expandable_layout) }
        override val readMore: TextView by lazy { itemView.findViewById<TextView>(R.id.read_more) }
    }

    /**
     * Takes its parent as viewGroup and exposes five lazily looked-up views through
     * TaltaTiaCallbacks. The card_view id is read as a DorviRiaView, so that layout entry must be
     * that type.
     */
    class TaltaTia(viewGroup: ViewGroup): MyPageListItemViewHolder(inflateView(viewGroup, net.eightapp.R.layout.person_detail_item_career_history, false)), TaltaTiaCallbacks {
        override val companyName: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
        override val careerPeriod: TextView by lazy { itemView.findViewById<TextView>(R.id.career_period) }
        override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val cardImage: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_view) }
    }

    class EducationalRecord(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_educational_record, false)), EducationalRecordCallbacks {
        override val school: TextView by lazy { itemView.findViewById<TextView>(R.id.school) }
        override val faculty: TextView by lazy { itemView.findViewById<TextView>(R.id.faculty) }
        override val period: TextView by lazy { itemView.findViewById<TextView>(R.id.period) }
        override val degree: TextView by lazy { itemView.findViewById<TextView>(R.id.degree) }
        /**
         * Not part of EducationalRecordCallbacks. Code that handles this row only through that
         * interface cannot reach this icon, so binding it needs this concrete holder type.
         */
        val optionIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.option_icon) }
    }

    /**
     * Exposes both the whole row and its read_more text, so binding code can attach behaviour to
     * either one.
     */
    class SectionReadMore(viewGroup: ViewGroup): MyPageListItemViewHolder(inflateView(viewGroup, net.eightapp.R.layout.person_detail_read_more, false)), SectionReadMoreViews {
        override val rootView: View = itemView
        override val readMore: TextView by lazy { itemView.findViewById<TextView>(R.id.read_more) }
    }

    /**
     * Implements no shared interface, so binding code must reference these fields on this class
     * directly. addButton is a ConstraintLayout, so the whole container acts as the button rather
     * than a single child view.
     */
    class NotEntered(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_my_page_not_entered, false)) {
        val icon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.icon) }
        val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        val redMessage: TextView by lazy { itemView.findViewById<TextView>(R.id.red_message) }
        val helpIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.help_icon) }
        val addButton: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.add_button) }
    }

    class SkillHeader(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.person_detail_item_tag_section_header, false)), TagSectionViews {
        override val tagSectionTitle: TextView = itemView.findViewById(R.id.tag_section_title)
        override val tagSectionMessage: TextView = itemView.findViewById(R.id.tag_section_message)
        override val addButton: ImageButton = itemView.findViewById(R.id.add_button)
        override val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        override val rootView: View = itemView
    }

    class Skill(viewGroup: ViewGroup): MyPageListItemViewHolder(inflateView(viewGroup, net.eightapp.R.layout.list_item_tag_item, false)), TagItemViews {
        override val nameView: TextView = itemView.findViewById(R.id.name)
        /**
         * The checkbox property is looked up from the icon id and countView from the description
         * id. The interface names and the layout ids do not match, so a change to either side must
         * follow this mapping.
         */
        override val checkbox: ImageView = itemView.findViewById(R.id.icon)
        override val countView: TextView = itemView.findViewById(R.id.description)
        /**
         * Typed as a plain View, so any view type under button_delete satisfies it.
         */
        override val deleteButton: View = itemView.findViewById<View>(R.id.button_delete)
    }

    class ProfileCardAlert(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_profile_card_alert, false)) {
        /**
         * Binds the already inflated itemView to its generated binding class instead of inflating
         * through data binding. The non-null assertion makes construction throw if bind yields
         * null.
         */
        val binding = DataBindingUtil.bind<ListItemMyPageProfileCardAlertBinding>(itemView)!!
    }

    class SectionHeader(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, R.layout.list_item_my_page_section_header, false)) {
        /**
         * Types are inferred from the findViewById type arguments, so these fields are platform
         * types. A missing id is not caught here; the null only fails later, where the field is
         * used.
         */
        val sectionName = itemView.findViewById<TextView>(R.id.section_name)
        val icon = itemView.findViewById<ImageView>(R.id.icon)
        val editButton = itemView.findViewById<ImageView>(R.id.edit_button)
    }

    class ProfileHeader(parent: ViewGroup): MyPageListItemViewHolder(inflateView(parent, net.eightapp.R.layout.list_item_my_page_profile_header, false)) {
        /**
         * The ids are fully qualified with net.eightapp.R. That is the same R as the import, so
         * either form points to the same resources.
         */
        val profileIcon: CircleImageView = itemView.findViewById(net.eightapp.R.id.profile_icon)
        val premiumBadge: ImageView = itemView.findViewById(net.eightapp.R.id.premium_badge)
    }

    /**
     * Wraps an existing PostItemViewHolder and reuses its itemView. Both holders therefore share
     * one view, and post binding is done through postItemViewHolder rather than through fields on
     * this class.
     */
    class Post(val postItemViewHolder: PostItemViewHolder): MyPageListItemViewHolder(postItemViewHolder.itemView)

    /**
     * Takes its Context as a separate parameter instead of reading parent.context. The caller must
     * pass a context that can resolve the white colour resource.
     */
    class PostEmpty(viewGroup: ViewGroup, context: Context): MyPageListItemViewHolder(inflateView(viewGroup, R.layout.recycler_view_empty_view_layout, false)) {
        init {
            val emptyImage: ImageView = itemView.findViewById(R.id.empty_image)
            val emptyText: TextView = itemView.findViewById(R.id.empty_text)

            // The background, image and text are fixed, so they are set once at creation.
            // Recycling never needs to rebind this row, and no fields are kept because nothing
            // changes after the init block.
            itemView.setBackgroundColor(ContextCompat.getColor(context, net.eightapp.R.color.white))
            emptyImage.setImageResource(R.drawable.icon_information_empty)
            emptyText.setText(R.string.people_details_timeline_no)
        }
    }
}
