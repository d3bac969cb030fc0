/*
 * Shows a company detail page as one RecyclerView list of mixed rows: hiring, colleagues, related
 * people and timeline headers, plus anchor, empty and footer rows. The rows come from
 * CompanyPageItemsFlow, subscribed at construction, and each emission replaces items as a whole.
 * getItemViewType maps each CompanyPageItem to a ViewType whose int sits after PostItemsAdapter's
 * item types, onCreateViewHolder turns that int back into a holder class, and onBindViewHolder
 * picks its binding by holder class, casts the item at that position and wires clicks to the
 * matching handler. All three must keep the same item-to-holder pairing, or the casts in binding
 * fail.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action2.ActionId
import colleagues.CompanyDetailColleaguesHandler
import colleagues.CompanyDetailColleaguesItemHandler
import companyfollow.CompanyDetailTimelineHeaderOtherCompanyHandler
import company.page.CompanyPageItem
import company.page.CompanyPageItemsFlow
import app.gesture.ObservableListDelegate
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.getPluralString
import app.view.setPluralText
import app.view.setVisible
import app.webview.observables
import app.webview.value
import hiring.CompanyDetailHiringItemHandler
import app.image.glide.ImageLoader2 as ImageLoader
import net.eightapp.R
import net.dorviria.post.ui.PostItemsAdapter
import core.option.None
import core.option.Some
import premium.CompanyDetailColleaguesPremiumAppealHandler
import relatedperson.CompanyDetailRelatedPersonItemHandler
import timeline.CompanyDetailTimelineHeaderMyCompanyHandler
import app.personDetail.view.CompanyDetailHiringHandler
import app.personDetail.view.CompanyDetailRelatedPersonHeaderHandler

/**
 * Each handler supplies the click actions, context, image loader, renderer or status that one kind
 * of row needs; the adapter itself only routes items to them.
 */
internal class CompanyDetailAdapter(
    private val companyDetailItemsStore: CompanyPageItemsFlow,
    private val hiringHandler: CompanyDetailHiringHandler,
    private val hiringItemHandler: CompanyDetailHiringItemHandler,
    private val colleaguesHandler: CompanyDetailColleaguesHandler,
    private val colleaguesItemHandler: CompanyDetailColleaguesItemHandler,
    private val lorviRiaHandler: CompanyDetailColleaguesPremiumAppealHandler,
    private val relatedPersonHeaderHandler: CompanyDetailRelatedPersonHeaderHandler,
    private val relatedPersonItemHandler: CompanyDetailRelatedPersonItemHandler,
    private val timelineMyCompanyHandler: CompanyDetailTimelineHeaderMyCompanyHandler,
    private val timelineOtherCompanyHandler: CompanyDetailTimelineHeaderOtherCompanyHandler
) : RecyclerView.Adapter<CompanyDetailViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Writes go through ObservableListDelegate, which is given this adapter and
     * CompanyDetailItemDiffCallback and starts from an empty list, so there are no rows until the
     * store emits.
     */
    var items: List<CompanyPageItem> by ObservableListDelegate<CompanyDetailAdapter, CompanyPageItem>(this, CompanyDetailItemDiffCallback(), emptyList())
        /**
         * Only the store subscription in init replaces the list.
         */
        private set

    init {
        // Registered with autoDispose, so the subscription lives until the delegate disposes it.
        companyDetailItemsStore.observables().subscribe { items = it }.autoDispose()
    }

    /**
     * Order matters because intValue is derived from ordinal, so reordering or inserting constants
     * changes the ints handed to RecyclerView.
     */
    enum class ViewType {
        TOP_ANCHOR,
        HIRING_HEADER,
        HIRING_ITEM,
        COLLEAGUES_HEADER,
        COLLEAGUES_ITEM,
        COLLEAGUES_PREMIUM_APPEAL,
        RELATED_PERSON_HEADER,
        RELATED_PERSON_ITEM,
        TIMELINE_HEADER_MY_COMPANY,
        TIMELINE_HEADER_OTHER_COMPANY,
        TIMELINE_EMPTY_VIEW,
        SECTION_FOOTER;

        // numbered after the view types of PostItemsAdapter
        fun intValue(): Int = PostItemsAdapter.PostItemType.values().size - 1 + ordinal

        companion object {
            /**
             * Linear search over the twelve constants; an int that no constant produces, such as
             * one below N - 1, yields null.
             */
            fun fromInt(value: Int): ViewType? = values().firstOrNull { value == it.intValue() }
        }
    }

    final override fun getItemCount(): Int = items.size

    final override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when is the return value with no else, so it must cover every CompanyPageItem case
        // and a new item type fails to compile until mapped; singleton items such as HiringEmpty
        // match by equality, the rest by type.
        return when (item) {
            CompanyPageItem.HiringEmpty              -> ViewType.TOP_ANCHOR.intValue()
            is CompanyPageItem.HiringHeader          -> ViewType.HIRING_HEADER.intValue()
            is CompanyPageItem.HiringItem            -> ViewType.HIRING_ITEM.intValue()
            is CompanyPageItem.ColleaguesHeader      -> ViewType.COLLEAGUES_HEADER.intValue()
            is CompanyPageItem.ColleagueItem         -> ViewType.COLLEAGUES_ITEM.intValue()
            CompanyPageItem.RelatedPersonEmpty       -> ViewType.COLLEAGUES_PREMIUM_APPEAL.intValue()
            is CompanyPageItem.RelatedPersonHeader   -> ViewType.RELATED_PERSON_HEADER.intValue()
            is CompanyPageItem.RelatedPersonItem     -> ViewType.RELATED_PERSON_ITEM.intValue()
            is CompanyPageItem.TimelineHeaderMyCompany -> ViewType.TIMELINE_HEADER_MY_COMPANY.intValue()
            is CompanyPageItem.TimelineHeaderOtherCompany -> ViewType.TIMELINE_HEADER_OTHER_COMPANY.intValue()
            CompanyPageItem.TimelineEmpty            -> ViewType.TIMELINE_EMPTY_VIEW.intValue()
            CompanyPageItem.ColleaguesEmpty          -> ViewType.SECTION_FOOTER.intValue()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CompanyDetailViewHolder {
        // The !! throws for an int that fromInt does not map; every int returned by
        // getItemViewType maps back.
        val type = ViewType.fromInt(viewType)!!
        return when (type) {
            ViewType.TOP_ANCHOR -> CompanyDetailHiringTopAnchorViewHolder(viewGroup)
            ViewType.HIRING_HEADER -> CompanyDetailHiringHeaderViewHolder(viewGroup)
            ViewType.HIRING_ITEM -> CompanyDetailHiringItemViewHolder(viewGroup)
            ViewType.COLLEAGUES_HEADER -> CompanyDetailColleaguesHeaderViewHolder(viewGroup)
            ViewType.COLLEAGUES_ITEM -> CompanyDetailColleaguesItemViewHolder(viewGroup)
            ViewType.COLLEAGUES_PREMIUM_APPEAL -> CompanyDetailColleaguesLorviRiaViewHolder(viewGroup)
            ViewType.RELATED_PERSON_HEADER -> CompanyDetailRelatedPersonHeaderViewHolder(viewGroup)
            ViewType.RELATED_PERSON_ITEM -> CompanyDetailRelatedPersonItemViewHolder(viewGroup)
            ViewType.TIMELINE_HEADER_MY_COMPANY -> CompanyDetailTimelineHeaderMyCompanyViewHolder(viewGroup)
            ViewType.TIMELINE_HEADER_OTHER_COMPANY -> CompanyDetailTimelineHeaderOtherCompanyViewHolder(viewGroup)
            ViewType.TIMELINE_EMPTY_VIEW -> CompanyDetailTimelineEmptyViewHolder(viewGroup)
            ViewType.SECTION_FOOTER -> CompanyDetailSectionFooterViewHolder(viewGroup)
        }
    }

    override fun onBindViewHolder(viewHolder: CompanyDetailViewHolder, position: Int) {
        // Dispatch is on the holder's class, not the item, and each branch casts items[position]
        // to the subtype its holder was created for, relying on the pairing set up in
        // getItemViewType and onCreateViewHolder.
        when (viewHolder) {
            is CompanyDetailHiringHeaderViewHolder -> {
                with(hiringHandler) {
                    val item = items[position] as CompanyPageItem.HiringHeader
                    // Every header branch sets visibility in both cases because holders are
                    // recycled; a holder last shown with a count would otherwise keep it visible.
                    when (val otherHiringCount = item.otherCount) {
                        None -> { viewHolder.otherCount.visibility = View.GONE }
                        is Some -> with(viewHolder.otherCount) {
                            visibility = View.VISIBLE
                            // The count both selects the plural form and fills the text.
                            text = hiringHandler.context.getPluralString(
                                R.plurals.other_company_page_job_offers_other,
                                otherHiringCount.value
                            )
                            setOnClickListener {
                                // startOtherHiringListScreen resolves on hiringHandler through the
                                // enclosing with block.
                                startOtherHiringListScreen()
                            }
                        }
                    }
                }
            }
            is CompanyDetailHiringItemViewHolder -> {
                with(viewHolder) {
                    val item = items[position] as CompanyPageItem.HiringItem
                    val hiringItem = item.item
                    val imageView = image
                    val imageUrls = hiringItem.requirementImageUrls
                    // cancel the load still running for a recycled view
                    (imageView.tag as? ImageLoader.ImageResponse)?.clear()
                    // With no image URLs the placeholder drawable is set directly; otherwise only
                    // the first URL is loaded, and the returned response is kept in the tag so the
                    // next bind can clear it.
                    if (imageUrls.isEmpty()) {
                        imageView.setImageResource(R.drawable.no_image_hiring)
                    } else {
                        imageView.tag = hiringItemHandler.imageLoader.loadWithPlaceholder(imageView, imageUrls[0], R.drawable.no_image_hiring, false)
                    }
                    title.text = hiringItem.title
                    // The click passes the whole HiringItem, not just the inner hiring data.
                    itemView.setOnClickListener { hiringItemHandler.onHiringItemClick(item) }
                }
            }
            is CompanyDetailSectionFooterViewHolder -> Unit
            is CompanyDetailColleaguesHeaderViewHolder -> {
                with(colleaguesHandler) {
                    val item = items[position] as CompanyPageItem.ColleaguesHeader
                    val otherCount = item.otherCount
                    when (otherCount) {
                        None -> { viewHolder.otherCount.visibility = View.GONE }
                        is Some -> with(viewHolder.otherCount) {
                            visibility = View.VISIBLE
                            text = colleaguesHandler.context.getPluralString(
                                R.plurals.my_company_page_eight_user_colleague_other,
                                otherCount.value
                            )
                            // showAll comes from colleaguesHandler via the surrounding with.
                            setOnClickListener { showAll() }
                        }
                    }
                }
            }
            is CompanyDetailColleaguesItemViewHolder -> with(colleaguesItemHandler) {
                val item = items[position] as CompanyPageItem.ColleagueItem
                val status = statusFlow.value
                // The ActionId is passed only for joined viewers here, while related-person rows
                // below do the reverse; status is read once per bind, so a later change shows only
                // when the row is bound again.
                itemRenderer.bindItem(viewHolder, item.item, if (status.isJoined) Some(ActionId(999021001)) else None)
            }
            is CompanyDetailColleaguesLorviRiaViewHolder -> {
                with(lorviRiaHandler) {
                    with(viewHolder.appealButton) {
                        // The appeal row has no item data; binding only wires the button.
                        setOnClickListener { startCorporatePurchaseLite() }
                    }
                }
            }
            is CompanyDetailRelatedPersonHeaderViewHolder -> {
                with(relatedPersonHeaderHandler) {
                    val item = items[position] as CompanyPageItem.RelatedPersonHeader
                    when (val otherCount = item.otherCount) {
                        None -> { viewHolder.otherCount.visibility = View.GONE }
                        is Some -> with(viewHolder.otherCount) {
                            visibility = View.VISIBLE
                            text = relatedPersonHeaderHandler.context.getPluralString(R.plurals.other_company_page_exchanged_cards_employee_retiree_other, otherCount.value)
                            setOnClickListener { startOtherRelatedPerson() }
                        }
                    }
                }
            }
            is CompanyDetailRelatedPersonItemViewHolder -> with(relatedPersonItemHandler) {
                val item = items[position] as CompanyPageItem.RelatedPersonItem
                val status = statusFlow.value
                // The ActionId goes only to viewers who have not joined.
                itemRenderer.bindItem(viewHolder, item.item, if (status.isJoined) None else Some(ActionId(999021015)))
            }
            is CompanyDetailTimelineHeaderMyCompanyViewHolder -> with(timelineMyCompanyHandler) {
                val item = items[position] as CompanyPageItem.TimelineHeaderMyCompany

                // followersCount picks the plural form and supplies the number in the description.
                viewHolder.descriptionForJoinedCompany.setPluralText(R.plurals.my_company_page_company_follower, item.followersCount)
                viewHolder.followingButton.apply {
                    // Exactly one of the two buttons is visible, following isFollowed; both
                    // listeners are set either way.
                    setVisible(item.isFollowed)
                    setOnClickListener { startManageFollowedCompanyListDialog() }
                }
                viewHolder.followButton.apply {
                    setVisible(!item.isFollowed)
                    setOnClickListener { follow() }
                }
            }
            is CompanyDetailTimelineHeaderOtherCompanyViewHolder -> with(timelineOtherCompanyHandler) {
                val item = items[position] as CompanyPageItem.TimelineHeaderOtherCompany
                // Same toggle as for one's own company, but the following button goes back to the
                // managed list of followed companies instead of opening a dialog.
                viewHolder.followingButton.apply {
                    setVisible(item.isFollowed)
                    setOnClickListener { backToManagedFollowingCompaniesList() }
                }
                viewHolder.followButton.apply {
                    setVisible(!item.isFollowed)
                    setOnClickListener { follow() }
                }
            }
            is CompanyDetailTimelineEmptyViewHolder -> Unit
            is CompanyDetailHiringTopAnchorViewHolder -> Unit
        }.let {}
    }

}
