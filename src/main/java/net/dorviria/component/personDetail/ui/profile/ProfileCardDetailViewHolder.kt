/*
 * Provides the row view holders for a profile card detail list, one subclass per kind of row. Each
 * subclass inflates its own layout from the parent ViewGroup and exposes the child views a binder
 * fills in. Many subclasses implement a shared views interface, so binding code written against
 * that interface also works for these rows. Because the base class is sealed, a Kotlin when over a
 * holder can cover every subclass without an else branch. Views are looked up either eagerly
 * during construction or lazily on first access, depending on the subclass.
 */
package net.dorviria.component.personDetail.ui.profile

import app.ui.MemoItemViews
import app.ui.MemoListViews
import itemviews.CardInfoViews
import itemviews.CardListViews
import itemviews.CareerHistoryViews
import itemviews.CareerSectionReadMoreViews
import itemviews.CareerSummaryViews
import itemviews.CompanyViews
import app.listeners.ContentSpaceBinder
import itemviews.DepartmentAndTitleViews
import itemviews.EducationalRecordViews
import app.listeners.TagSectionViews
import app.tag.ui.TagItemViews
import app.view.inflateView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.chuross.library.ExpandableLayout
import com.google.android.material.button.MaterialButton
import com.hrskrs.instadotlib.InstaDotView

import de.hdodenhof.circleimageview.CircleImageView

import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.post.ui.viewHolders.PostItemViewHolder

/**
 * The constructor takes the already-built row view and hands it to RecyclerView.ViewHolder as
 * itemView. Every subclass looks up its children from that itemView.
 */
sealed class ProfileCardDetailViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * All seven lookups run once, when the holder is created. Each lookup is typed to the class
     * the layout is expected to hold.
     */
    class Header(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.profile_card_detail_header, false)
    ) {
        val nameText: TextView = itemView.findViewById(R.id.name_text)
        val userIcon: CircleImageView = itemView.findViewById(R.id.user_icon)
        val phoneIcon: ImageView = itemView.findViewById(R.id.phone_icon)
        val mailIcon: ImageView = itemView.findViewById(R.id.mail_icon)
        val linkIcon: ImageView = itemView.findViewById(R.id.link_icon)
        /**
         * The action button is a ConstraintLayout, not a Button, so its label is set through
         * actionButtonText.
         */
        val actionButton: ConstraintLayout = itemView.findViewById(R.id.action_button)
        val actionButtonText: TextView = itemView.findViewById(R.id.action_button_text)
    }

    /**
     * Only the button is exposed. The rest of the layout's content is not touched by the holder.
     */
    class MutualAcquaintance(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.profile_card_detail_mutual_acquaitance, false)
    ) {
        val button: Button = itemView.findViewById(R.id.button)
    }

    class JobDescription(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.profile_card_detail_job_description, false)
    ) {
        val jobDescription: TextView = itemView.findViewById(R.id.job_description)
    }

    /**
     * The company icon is an ImageButton, so it can take its own click listener apart from the
     * row.
     */
    class Company(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_company, false)
    ), CompanyViews {
        override val companyName: TextView = itemView.findViewById(R.id.company_name)
        override val companyIcon: ImageButton = itemView.findViewById(R.id.company_icon)
    }

    /**
     * The cast runs at construction time, so a layout whose root is some other view type fails as
     * soon as the holder is created.
     */
    class DepartmentAndTitle(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_department_title, false)
    ), DepartmentAndTitleViews {
        // The layout's root view is the TextView itself.
        override val departmentTitle: TextView = itemView as TextView
    }

    /**
     * rootView is the whole row, which lets the binder style or click the entire item. The icon
     * and the two text views sit inside it.
     */
    class CardInfo(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_card_info, false)
    ), CardInfoViews {
        override val rootView: View = itemView
        override val icon: ImageView = itemView.findViewById(R.id.icon)
        override val infoText: TextView = itemView.findViewById(R.id.info_text)
        override val tagText: TextView = itemView.findViewById(R.id.tag_text)
    }

    class CardCount(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.profile_card_detail_item_card_count, false)
    ) {
        val cardCountText: TextView = itemView.findViewById(R.id.card_count_text)
    }

    /**
     * Pairs a ViewPager of card images with an InstaDotView indicator. The binder is expected to
     * keep the indicator in step with the pager position.
     */
    class CardList(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.profile_card_detail_item_card_list, false)
    ), CardListViews {
        override val indicator: InstaDotView = itemView.findViewById<InstaDotView>(R.id.indicator)
        override val cardImageList: ViewPager = itemView.findViewById(R.id.card_image_list)
    }

    /**
     * Exposes only the root view. No child lookups are made.
     */
    class ContentSpace(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_content_space, false)
    ), ContentSpaceBinder {
        override val rootView: View = itemView
    }

    /**
     * Besides the title and message, the header exposes an add button and an arrow icon, plus the
     * root view as a whole.
     */
    class TagSection(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_tag_section_header, false)
    ), TagSectionViews {
        override val tagSectionTitle: TextView = itemView.findViewById(R.id.tag_section_title)
        override val tagSectionMessage: TextView = itemView.findViewById(R.id.tag_section_message)
        override val addButton: ImageButton = itemView.findViewById(R.id.add_button)
        override val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        override val rootView: View = itemView
    }

    /**
     * The interface names are mapped onto the list_item_tag_item ids, which do not match one to
     * one.
     */
    class TagContent(viewGroup: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(viewGroup, R.layout.list_item_tag_item, false)
    ), TagItemViews {
        override val nameView: TextView = itemView.findViewById(R.id.name)
        /**
         * The view called checkbox is the ImageView with id icon. Likewise, countView is the
         * TextView with id description.
         */
        override val checkbox: ImageView = itemView.findViewById(R.id.icon)
        override val countView: TextView = itemView.findViewById(R.id.description)
        override val deleteButton: View = itemView.findViewById<View>(R.id.button_delete)
    }

    /**
     * Reuses the MemoItemViews interface for an exchange date row. Code that fills countView,
     * bodyView and nameView therefore writes, in order, the prefix, the date and the suffix.
     */
    class ExchangeDate(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_exchange_date, false)
    ), MemoItemViews {
        override val rootView: View = itemView
        /**
         * countView is the prefix text, not a count, in this row.
         */
        override val countView: TextView = itemView.findViewById(R.id.exchange_date_prefix)
        override val bodyView: TextView = itemView.findViewById(R.id.exchange_date)
        override val nameView: TextView = itemView.findViewById(R.id.exchange_date_suffix)
    }

    /**
     * Layout only, with no fields, so there is nothing to bind.
     */
    class UnsharedContent(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_unshared_space, false)
    )

    /**
     * Reuses MemoListViews for the colleagues row. The interface's date, title and list slots land
     * on the label, the all_list text and the colleagues RecyclerView.
     */
    class ConnectedColleagues(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_item_connected_colleagues, false)
    ), MemoListViews {
        /**
         * dateView holds the label text here, not a date.
         */
        override val dateView: TextView = itemView.findViewById<TextView>(R.id.label)
        override val titleView: TextView = itemView.findViewById<TextView>(R.id.all_list)
        override val memoList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.colleagues_list)
    }

    /**
     * Every lookup here is delegated with by lazy. No findViewById runs until a property is first
     * read, and later reads return the cached view.
     */
    class CareerSummary(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.person_detail_info_item_career_summary, false)
    ), CareerSummaryViews {
        /**
         * The edit button is an ImageView that the binder can make clickable.
         */
        override val editButton: ImageView by lazy { itemView.findViewById<ImageView>(R.id.edit_button) }
        override val careerSummary: TextView by lazy { itemView.findViewById<TextView>(R.id.career_summary) }
        override val careerSummaryExpanded: TextView by lazy { itemView.findViewById<TextView>(R.id.career_summary_expanded) }
        override val expandableLayout: ExpandableLayout by lazy { itemView.findViewById<ExpandableLayout>(R.id.expandable_layout) }
        override val readMore: TextView by lazy { itemView.findViewById<TextView>(R.id.read_more) }
    }

    class CareerSectionHeader(viewGroup: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(viewGroup, R.layout.profile_card_detail_career_section_header, false)
    ) {
        /**
         * Uses lazy without by, so icon and heading are Lazy objects. Callers read .value to get
         * the view, and the lookup runs on that first read.
         */
        val icon = lazy { itemView.findViewById<ImageView>(R.id.icon) }
        val heading = lazy { itemView.findViewById<TextView>(R.id.heading) }
    }

    /**
     * Career history row whose five views are resolved lazily. cardImage is a DorviRiaView taken
     * from the card_view id.
     */
    class TaltaTia(viewGroup: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(viewGroup, R.layout.person_detail_item_career_history, false)
    ), CareerHistoryViews {
        override val companyName: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
        override val careerPeriod: TextView by lazy { itemView.findViewById<TextView>(R.id.career_period) }
        override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val cardImage: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_view) }
    }

    /**
     * rootView is eager while readMore is lazy. The root is therefore available as soon as the
     * holder exists.
     */
    class CareerSectionReadMore(viewGroup: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(viewGroup, R.layout.person_detail_read_more, false)
    ), CareerSectionReadMoreViews {
        override val rootView: View = itemView
        override val readMore: TextView by lazy { itemView.findViewById<TextView>(R.id.read_more) }
    }

    /**
     * The four education text views are looked up lazily on first access.
     */
    class EducationalRecordViewHolder(viewGroup: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(viewGroup, R.layout.list_item_educational_record, false)
    ), EducationalRecordViews {
        override val school: TextView by lazy { itemView.findViewById<TextView>(R.id.school) }
        override val period: TextView by lazy { itemView.findViewById<TextView>(R.id.period) }
        override val faculty: TextView by lazy { itemView.findViewById<TextView>(R.id.faculty) }
        override val degree: TextView by lazy { itemView.findViewById<TextView>(R.id.degree) }
    }

    /**
     * Layout only, with no fields.
     */
    class SectionSpace(parent: ViewGroup) : ProfileCardDetailViewHolder(
            inflateView<View>(parent, R.layout.list_item_section_space, false)
    )

    /**
     * Builds a bare View in code instead of inflating a layout. The row has no children and no
     * binding.
     */
    class Empty(parent: ViewGroup) : ProfileCardDetailViewHolder(
            View(parent.context)
    )

    /**
     * Layout only, with no fields. It shows a fixed in-progress state.
     */
    class CardStatusInProgress(parent: ViewGroup) : ProfileCardDetailViewHolder(
        inflateView<View>(parent, R.layout.profile_card_detail_card_status_in_progress, false)
    )

    /**
     * The title and follow button are looked up eagerly during construction.
     */
    class PostHeader(parent: ViewGroup) : ProfileCardDetailViewHolder(
        inflateView<View>(parent, R.layout.profile_card_detail_post_header, false)
    ) {
        val title: TextView = itemView.findViewById(R.id.title)
        val followButton: MaterialButton = itemView.findViewById(R.id.follow_button)
    }

    /**
     * Wraps an existing PostItemViewHolder and adopts its itemView as this holder's own. Binding
     * goes through postItemViewHolder, and both holders share the same view.
     */
    class Post(val postItemViewHolder: PostItemViewHolder) : ProfileCardDetailViewHolder(postItemViewHolder.itemView)

    /**
     * Takes a Context separately from the parent and uses it only to resolve the background color.
     */
    class PostEmpty(viewGroup: ViewGroup, context: Context) : ProfileCardDetailViewHolder(
            inflateView<View>(viewGroup, R.layout.recycler_view_empty_view_layout, false)
    ) {
        init {
            val emptyImage: ImageView = itemView.findViewById(R.id.empty_image)
            val emptyText: TextView = itemView.findViewById(R.id.empty_text)

            // The background, image and text are set once in init, so this row needs no
            // per-position binding.
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            emptyImage.setImageResource(R.drawable.icon_information_empty)
            emptyText.setText(R.string.people_details_timeline_no)
        }
    }
}
