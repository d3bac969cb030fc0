/*
 * Binds a hiring requirement detail screen from a stream of optional requirement items. bind first
 * sets the footer mode and the reply button clicks. It then subscribes to the item flow, and each
 * present item is drawn by bindItem: header image pager with indicator dots, title, logo, income
 * and dates, text sections, company block, interest button and related employees. Clicks are
 * forwarded to the Action callbacks. Subscriptions are kept in an AutoDisposeDelegate, so dispose
 * stops further rebinding. The page change listener is the only view-related state kept across
 * emissions.
 */
package app.clicks

import io.reactivex.rxjava3.disposables.Disposable
import android.view.View
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.deeplink.DateFormatter
import app.tallarex.FenraBexItem
import app.view.ViewUtils
import core.option.Some
import net.dorviria.common.ui.views.CompanyIconView
import net.dorviria.component.companyDetail.ui.hiring.FenraBexBinderBindImagesClosure1x1
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.eightapp.R
import rxinterop.observe
import android.widget.TextView
import androidx.annotation.StringRes
import app.tallarex.FenraBexItemFlow
import app.image.glide.ImageLoader2
import app.model4.ShareScope
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import net.eightapp.R.id as IdResources
import net.dorviria.component.companyDetail.ui.hiring.FenraBexImagePagerAdapter
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

/**
 * bind needs personStore to be non-null. imagePagerAdapter is needed only when an item has images.
 * When requirementStore or employeesAdapter is null, logo loading or the employee list is skipped.
 */
class FenraBexPresenter(
    private val action: Action,
    private val requirementStore: ImageLoader2?,
    private val personStore: FenraBexItemFlow?,
    private val imagePagerAdapter: FenraBexImagePagerAdapter?,
    private val employeesAdapter: RelatedEmployeesAdapter?,
) : AutoDisposable {

    /**
     * 求人詳細（Component）で発生するアクションを集めたもの。
     */
    interface Action {

        /**
         * Called from both the header logo and the company detail container, with the item's
         * companyId.
         */
        fun showCompanyPage(companyId: CompanyId)
        /**
         * Called by the related employees section's view-all link, with the item's id.
         */
        fun openRelatedEmployeesList(requirementId: FenraBexId)
        /**
         * Receives item.publishedUrl. It is wired only when the entry is still open and the
         * requirement belongs to the joined company.
         */
        fun shareURL(url: String)
        fun openPersonDetail(
            requirement: FenraBexId,
            myPersonId: PersonId,
            scope: ShareScope,
        )

        /**
         * Wired to the interest button when the entry is open and the company is not the joined
         * one.
         */
        fun applyConfirm()

        /**
         * The interested and decline buttons are wired in bind for every footer type, even while
         * their area is hidden.
         */
        fun replyInterestedIn()
        fun replyDecline()
    }

    /**
     * Holds the item-flow subscription; the add and dispose overrides forward to it.
     */
    private val disposables = AutoDisposeDelegate()

    /**
     * Remembers the listener added to the image pager so the next emission can remove it before
     * adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * GONE rather than INVISIBLE, so hidden sections take no layout space.
     */
    fun toVisibility(show: Boolean) = if (show) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * A null or empty text hides the whole container and leaves its label and text views
     * untouched. For example, text "" gives GONE; text "Tokyo" shows the container with labelRes
     * and "Tokyo".
     */
    fun bindTextItem(container: View, @StringRes labelRes: Int, text: String?) {
        val isEmpty = text.isNullOrEmpty()
        container.visibility = toVisibility(!isEmpty)
        if (!isEmpty) {
            container.findViewById<TextView>(IdResources.part_hiring_requirement_text_item_label)
                .setText(labelRes)
            container.findViewById<TextView>(IdResources.part_hiring_requirement_text_item_text)
                .setText(text)
        }
    }

    /**
     * Same rule as bindTextItem, but it looks up the job-description label and text view ids
     * inside the container.
     */
    fun bindJobDescriptionItem(
        container: View,
        @StringRes labelRes: Int,
        text: String?,
    ) {
        val isEmpty = text.isNullOrEmpty()
        container.visibility = toVisibility(!isEmpty)
        if (!isEmpty) {
            container.findViewById<TextView>(IdResources.part_hiring_requirement_job_description_item_label)
                .setText(labelRes)
            container.findViewById<TextView>(IdResources.part_hiring_requirement_job_description_item_text)
                .setText(text)
        }
    }

    /** The related employees list's adapter; the screen sets it on its RecyclerView. */
    val adapter: RelatedEmployeesAdapter?
        get() = employeesAdapter

    /**
     * Binds the requirement screen under [view] from the requirement store: every emitted
     * requirement redoes every binding (header images and indicator dots, texts, company block,
     * buttons, related employees). [footerType] picks the footer: the apply/share button
     * (ApplyButton), the interested/decline reply buttons of a scout message (ReplyButton), or
     * neither (None).
     */
    fun bind(view: View, footerType: FenraBexDetailFooterType) {
        // ApplyButton shows only apply_views, ReplyButton shows only the reply template area, and
        // any other footer type hides both.
        view.findViewById<View>(IdResources.apply_views).visibility =
            toVisibility(footerType is FenraBexDetailFooterType.ApplyButton)
        view.findViewById<View>(IdResources.hiring_requirements_reply_template_area).visibility =
            toVisibility(footerType is FenraBexDetailFooterType.ReplyButton)
        view.findViewById<View>(IdResources.hiring_requirements_reply_template_interested)
            .setOnClickListener { action.replyInterestedIn() }
        view.findViewById<View>(IdResources.hiring_requirements_reply_template_decline)
            .setOnClickListener { action.replyDecline() }
        // Throws if personStore is null. Each bind call adds another subscription, so calling bind
        // twice on the same view makes every emission bind twice.
        personStore!!.observe()
            .subscribe { requirement ->
                if (requirement is Some<FenraBexItem>) {
                    bindItem(view, requirement.value)
                }
            }
            .let { add(it) }
    }

    private fun bindItem(view: View, item: FenraBexItem) {
        // A null image URL list counts as empty, which hides both the pager and the dot row.
        val list = item.requirementImageUrls.orEmpty()
        val viewPager = view.findViewById<ViewPager>(IdResources.hiring_requirement_header_image_view_pager)
        val linearLayout = view.findViewById<LinearLayout>(IdResources.hiring_requirement_header_image_view_pager_selector_layout)
        val isEmpty = list.isEmpty()
        viewPager.visibility = toVisibility(!isEmpty)
        linearLayout.visibility = toVisibility(!isEmpty)
        if (!isEmpty) {
            // Each emission resets the pager to the first image.
            viewPager.currentItem = 0
            // Throws IllegalArgumentException if an item with images arrives while no pager
            // adapter was given.
            val imagePagerAdapter = requireNotNull(imagePagerAdapter)
            // The lists are compared by equality, so a re-emission with the same URLs skips
            // notifyDataSetChanged.
            if (list != imagePagerAdapter.imageUrls) {
                imagePagerAdapter.imageUrls = list
                imagePagerAdapter.notifyDataSetChanged()
            }
            viewPager.adapter = imagePagerAdapter
            // Removing the previous listener first keeps exactly one page listener registered
            // after each emission.
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            pageChangeListener = FenraBexBinderBindImagesClosure1x1(linearLayout)
                .also { viewPager.addOnPageChangeListener(it) }
            // Indicator dots are rebuilt on each bind so their count matches the image count; a
            // single image shows no dots, two or more one dot per image with the first selected.
            linearLayout.removeAllViews()
            if (list.size > 1) {
                linearLayout.visibility = View.VISIBLE
                list.forEachIndexed { index, _ ->
                    val imageView = ImageView(linearLayout.context)
                    imageView.setImageResource(if (index == 0) R.drawable.indicator_blue else R.drawable.indicator_light_gray)
                    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // setMargins takes pixels, so each dot gets 10 px on its left and right
                    // regardless of screen density.
                    layoutParams.setMargins(10, 0, 10, 0)
                    imageView.layoutParams = layoutParams
                    linearLayout.addView(imageView)
                }
            } else {
                linearLayout.visibility = View.GONE
            }
        }
        view.findViewById<TextView>(IdResources.hiring_requirement_header_title).text = item.title
        val companyIconView = view.findViewById<CompanyIconView>(IdResources.hiring_requirement_header_logo)
        companyIconView.setOnClickListener { action.showCompanyPage(item.companyId) }
        // The logo falls back to icon_company_noimg. Nothing is loaded when requirementStore is
        // null.
        requirementStore?.loadWithPlaceholder(companyIconView, item.logoImageUrl, R.drawable.icon_company_noimg, true)
        view.findViewById<TextView>(IdResources.hiring_requirement_header_company_name).text = item.companyName
        val context: Context = view.context
        // A null income range gives a null label, which clears the income value and hides the
        // income group.
        val label = item.minMaxAnnualIncome?.toLabel(context)
        view.findViewById<TextView>(IdResources.hiring_requirement_header_income_value).text = label
        ViewUtils.setVisibleIf(view.findViewById(IdResources.hiring_requirement_header_income_group), label != null)
        // The latest update date is formatted by DateFormatter and placed into the header string
        // resource.
        view.findViewById<TextView>(IdResources.hiring_requirement_header_latest_update_at).text =
            context.getString(R.string.job_requirement_header_latest_updated, DateFormatter.format(item.latestUpdatedAt, context))
        bindTextItem(view.findViewById(IdResources.hiring_requirement_entrance_job_description), R.string.job_requirement_page_job_description, item.jobDescription)
        bindTextItem(view.findViewById(IdResources.hiring_requirement_entrance_experience), R.string.job_requirement_page_experience, item.experience)
        bindTextItem(view.findViewById(IdResources.hiring_requirement_entrance_personality), R.string.job_requirement_page_personality, item.personality)
        bindJobDescriptionItem(view.findViewById(IdResources.hiring_requirement_job_description_income), R.string.job_requirement_page_income, item.annualIncome)
        bindJobDescriptionItem(view.findViewById(IdResources.hiring_requirement_job_description_employment_type), R.string.job_requirement_page_employment_type, item.employmentType)
        bindJobDescriptionItem(view.findViewById(IdResources.hiring_requirement_job_description_location), R.string.job_requirement_page_location, item.location)
        bindJobDescriptionItem(view.findViewById(IdResources.hiring_requirement_job_description_work_hours), R.string.job_requirement_page_work_hours, item.workHours)
        bindJobDescriptionItem(view.findViewById(IdResources.hiring_requirement_job_description_labor_conditions), R.string.job_requirement_page_labor_conditions, item.laborConditions)
        bindJobDescriptionItem(view.findViewById(IdResources.hiring_requirement_job_description_vacation), R.string.job_requirement_page_vacation, item.vacation)
        bindTextItem(view.findViewById(IdResources.process_of_selection), R.string.job_requirement_page_process_of_selection, item.processOfSelection)
        view.findViewById<View>(IdResources.company_detail_container).setOnClickListener { action.showCompanyPage(item.companyId) }
        requirementStore?.loadWithPlaceholder(view.findViewById<ImageView>(IdResources.hiring_requirement_company_detail_logo), item.logoImageUrl, R.drawable.icon_company_noimg, true)
        view.findViewById<TextView>(IdResources.hiring_requirement_company_detail_name).text = item.companyName
        view.findViewById<TextView>(IdResources.hiring_requirement_company_detail_address).text = item.companyAddress
        view.findViewById<TextView>(IdResources.hiring_requirement_company_detail_description).text = item.companyDescription
        // The explanatory text under the button shows only for requirements owned by the joined
        // company.
        ViewUtils.setVisibleIf(view.findViewById(IdResources.button_description_text), item.isOwnedByJoinedCompany)
        val interestButton = view.findViewById<TextView>(IdResources.hiring_requirement_interest_button)
        // Three cases. A finished entry gives a disabled button with the disabled text. An open
        // entry of the joined company gives a share button. Any other open entry gives an apply
        // button that calls applyConfirm.
        interestButton.isEnabled = !item.isEntryFinished
        if (item.isEntryFinished) {
            interestButton.setText(R.string.job_requirement_page_apply_button_disabled)
        } else if (item.isOwnedByJoinedCompany) {
            interestButton.setText(R.string.job_ad_details_share_button)
            interestButton.setOnClickListener { action.shareURL(item.publishedUrl) }
        } else {
            interestButton.setText(R.string.job_requirement_page_apply_button)
            interestButton.setOnClickListener { action.applyConfirm() }
        }
        // A null employee list is treated as empty. This hides the section and submits an empty
        // list to the adapter.
        val relatedEmployees = item.relatedEmployees.orEmpty()
        val relatedEmployeesSection = view.findViewById<View>(IdResources.related_employees_section)
        ViewUtils.setVisibleIf(relatedEmployeesSection, relatedEmployees.isNotEmpty())
        // The view-all link is wired even when the section is hidden.
        relatedEmployeesSection.findViewById<TextView>(IdResources.view_all)
            .setOnClickListener { action.openRelatedEmployeesList(item.id) }
        // Skipped when no employees adapter was given.
        employeesAdapter?.submitList(relatedEmployees)
    }

    /**
     * Forwards to the delegate with a null key, which stops the item-flow subscription added in
     * bind.
     */
    override fun dispose() {
        disposables.dispose(null)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Keyed variants forward to the delegate unchanged, so keys follow AutoDisposeDelegate's
     * rules.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
