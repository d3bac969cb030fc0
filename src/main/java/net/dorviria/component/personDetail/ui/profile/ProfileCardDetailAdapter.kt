/*
 * Feeds a RecyclerView with the rows of a person's profile card detail screen, taken from a
 * ColleagueListSource. The row list starts from the source's current value and is replaced on
 * every emission of its change stream, with an ObservableListDelegate holding it. getItemViewType
 * turns each ProfileCardItem into a view-type id, onCreateViewHolder turns that id back into a
 * matching ProfileCardDetailViewHolder subtype, and onBindViewHolder casts the holder to that
 * subtype and hands it to one of the injected binders. Post rows are passed on to a
 * PostItemsAdapter through view-type ids placed above this adapter's own enum ordinals.
 */
package net.dorviria.component.personDetail.ui.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import binding.HeaderHelper
import net.dorviria.common.ui.personDetail.OtherActionBinder as RawCardInfoBinder
import cardcount.CardCountBinder
import net.dorviria.common.ui.personDetail.CareerSummaryBinder as ActionPresenter
import app.listeners.CardInfoBinder
import itemviews.CardInfoViews
import app.listeners.CardListView
import net.dorviria.common.ui.personDetail.MapActionBinder as CardSection
import net.dorviria.common.ui.personDetail.CompanyRowBinder as CompanyBinder
import app.company2.CompanyItemBinder
import department.DepartmentAndTitleBinder
import education.EducationalHistoryBinder
import net.dorviria.common.ui.personDetail.ShowAllBinder as EducationalReadMoreBinder
import jobdescription.JobDescriptionBinder
import app.gesture.ObservableListDelegate
import net.eightapp.R
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.post.ui.PostItemsAdapter
import app.persondetail.PersonDateBinder
import dialog.DialogHost
import dialog.FollowHolder
import app.colleague.ColleagueListSource
import app.colleague.FollowState
import app.colleague.ProfileCardItem
import app.colleague.ProfileItem.ActionItem.ContactAction.BrowserAction
import app.colleague.ProfileItem.ActionItem.ContactAction.MailAction
import app.colleague.ProfileItem.ActionItem.ContactAction.MapAction
import app.colleague.ProfileItem.ActionItem.ContactAction.OtherAction
import app.colleague.ProfileItem.ActionItem.ContactAction.PhoneAction
import app.colleague.ProfileItem.ActionItem.PremiumInputAction
import app.colleague.ProfileItem.ActionItem.StaffInputAction
import app.colleague.ProfileItem.TagItem
import app.tag.ui.TagItemBinder
import app.tag.ui.TagItemViews
import viewext.boldSubstring
import app.webview.value
import net.dorviria.common.ui.personDetail.CareerHistoryBinder
import net.dorviria.common.ui.personDetail.CareerSectionHeaderBinder
import net.dorviria.common.ui.personDetail.ContentSpaceRowBinder

/**
 * Each row kind has its own injected binder. The two CardInfoBinder parameters share a type, and
 * so do the two EducationalReadMoreBinder parameters, but each serves different rows, so argument
 * order matters when constructing this class. AutoDisposable is provided by AutoDisposeDelegate,
 * which is where the store subscription made in init is registered.
 */
class ProfileCardDetailAdapter(
    private val context: Context,
    store: ColleagueListSource,
    private val headerHelper: HeaderHelper,
    private val jobDescriptionBinder: JobDescriptionBinder,
    private val cardCountBinder: CardCountBinder,
    private val cardListBinder: ProfileCardDetailCardListBinder,
    private val connectedColleaguesBinder: PersonDetailConnectedColleaguesBinder,
    private val contentBinder: CardInfoBinder,
    private val professionBinder: CardInfoBinder,
    private val cardInfoBinder: CardSection,
    private val sectionBinder: CompanyItemBinder,
    private val unsharedContentBinder: RawCardInfoBinder,
    private val companyBinder: CompanyBinder,
    private val departmentBinder: DepartmentAndTitleBinder,
    private val careerSummaryBinder: ActionPresenter,
    private val careerSectionHeaderBinder: CareerSectionHeaderBinder,
    private val taltaTiaBinder: CareerHistoryBinder,
    private val careerReadMoreBinder: EducationalReadMoreBinder,
    private val educationalRecordBinder: EducationalHistoryBinder,
    private val educationalReadMoreBinder: EducationalReadMoreBinder,
    private val exchangeDateBinder: PersonDateBinder,
    private val contentSpaceBinder: ContentSpaceRowBinder,
    private val tagSectionBinder: CardListView,
    private val tagContentBinder: TagItemBinder,
    private val postItemsAdapter: PostItemsAdapter,
    private val postHeaderBinder: FollowHolder,
    private val dialogHost: DialogHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    var listener: ItemsListener? = null
    // The delegate is created with the store's current list, so the first layout has rows before
    // any change is emitted. It is also given this adapter and a ProfileCardListItemDiffCallback.
    // This class makes no notify calls itself, so list changes reach the RecyclerView only through
    // this delegate.
    private val listDiffer = ObservableListDelegate<ProfileCardDetailAdapter, ProfileCardItem>(this, ProfileCardListItemDiffCallback(), store.value)
    // Reads and writes go through listDiffer, and the private setter leaves the store subscription
    // in init as the only writer.
    var items: List<ProfileCardItem> by listDiffer
        private set

    init {
        // Each emission replaces the whole list rather than patching it. autoDispose hands the
        // subscription to the AutoDisposeDelegate instead of keeping a reference here.
        store.observeChanges()
            .subscribe { items = it }
            .autoDispose()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Every row except post content returns a CardViewType ordinal, and onCreateViewHolder maps
    // the same number back to a holder. Each branch here must therefore agree with the holder
    // created there and with the cast made in onBindViewHolder; a mismatch only shows up as a
    // ClassCastException at bind time.
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is ProfileCardItem.ProfileCardHeader -> CardViewType.PROFILE_CARD_HEADER.ordinal
            is ProfileCardItem.JobDescription -> CardViewType.JOB_DESCRIPTION.ordinal
            is ProfileCardItem.CardList -> CardViewType.CARD_LIST.ordinal
            is ProfileCardItem.UnsharedContent -> CardViewType.UN_SHARED_CONTENT.ordinal
            is ProfileCardItem.Company -> CardViewType.COMPANY.ordinal
            is ProfileCardItem.DepartmentAndTitle -> CardViewType.DEPARTMENT_AND_TITLE.ordinal
            is ProfileCardItem.CardInfo -> CardViewType.CARD_INFO.ordinal
            is ProfileCardItem.ExchangeDate -> CardViewType.EXCHANGE_DATE.ordinal
            is ProfileCardItem.ConnectedColleagues -> CardViewType.CONNECTED_COLLEAGUES.ordinal
            is ProfileCardItem.SectionSpace -> CardViewType.SECTION_SPACE.ordinal
            is ProfileCardItem.CareerSummary -> CardViewType.CAREER_SUMMARY.ordinal
            is ProfileCardItem.CareerSectionHeader -> CardViewType.CAREER_SECTION_HEADER.ordinal
            is ProfileCardItem.TaltaTiaItem -> CardViewType.CAREER_HISTORY_ITEM.ordinal
            is ProfileCardItem.TaltaTiaReadMore -> CardViewType.CAREER_HISTORY_READ_MORE.ordinal
            is ProfileCardItem.EducationalRecord -> CardViewType.EDUCATIONAL_RECORD_ITEM.ordinal
            is ProfileCardItem.EducationalHistoryReadMore -> CardViewType.EDUCATIONAL_RECORD_READ_MORE.ordinal
            is ProfileCardItem.ContentSpace -> CardViewType.CONTENT_SPACE.ordinal
            is ProfileCardItem.Tag -> {
                // Tag rows share one item class, so the nested TagItem decides between the section
                // header type and a single tag entry type.
                when (item.item) {
                    is TagItem.TagHeaderItem -> CardViewType.TAG_HEADER.ordinal
                    is TagItem.TagContentItem -> CardViewType.TAG_CONTENT.ordinal
                }
            }
            // Divider is matched by equality rather than by is, and uses the
            // CARD_STATUS_IN_PROGRESS type. It gets a CardStatusInProgress holder and nothing is
            // bound to it.
            ProfileCardItem.Divider -> CardViewType.CARD_STATUS_IN_PROGRESS.ordinal
            is ProfileCardItem.PostHeader -> CardViewType.POST_HEADER.ordinal
            is ProfileCardItem.PostEmpty -> CardViewType.POST_EMPTY.ordinal
            is ProfileCardItem.Placeholder -> CardViewType.EMPTY.ordinal
            is ProfileCardItem.CardCount -> CardViewType.CARD_COUNT.ordinal
            is ProfileCardItem.PostContent -> {
                // Post view types are placed after this adapter's own view types
                CardViewType.values().size + PostItemsAdapter.PostItemType.fromPostItem(item.item.item).toIntValue()
            }
            is ProfileCardItem.MutualAcquaintance -> CardViewType.MUTUAL_ACQUAINTANCE.ordinal
        }

    }

    // The holder is first cast to the common ProfileCardDetailViewHolder type and then, per
    // branch, to the subtype created for this position's view type. UnsharedContent, SectionSpace,
    // Divider, PostEmpty and Placeholder rows bind nothing, so their holders show only what they
    // set up when created.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProfileCardDetailViewHolder
        val item = items[position]
        // Header, job description, card count and career section header rows pass the whole
        // ProfileCardItem to their binder. Educational records pass educationalRecord, and most
        // other rows pass the wrapped item.
        when (item) {
            is ProfileCardItem.ProfileCardHeader -> {
                headerHelper.bindData(
                    holder = viewHolder as ProfileCardDetailViewHolder.Header,
                    item = item
                )
            }
            is ProfileCardItem.JobDescription -> {
                jobDescriptionBinder.bind(viewHolder as ProfileCardDetailViewHolder.JobDescription, item)
            }
            is ProfileCardItem.CardCount -> {
                cardCountBinder.bind(viewHolder as ProfileCardDetailViewHolder.CardCount, item)
            }
            is ProfileCardItem.CardList -> {
                cardListBinder.bind(viewHolder as ProfileCardDetailViewHolder.CardList, item.item)
            }
            is ProfileCardItem.Company -> {
                companyBinder.bind(viewHolder as ProfileCardDetailViewHolder.Company, item.item)
            }
            is ProfileCardItem.DepartmentAndTitle -> {
                departmentBinder.bind(
                    holder = viewHolder as ProfileCardDetailViewHolder.DepartmentAndTitle,
                    departmentAndTitleItem = item.item
                )
            }
            is ProfileCardItem.CardInfo -> {
                // Each contact action type goes to its own binder, all through the same
                // CardInfoViews holder. StaffInputAction and PremiumInputAction belong to the same
                // sealed type but are not bound here; a CardInfo row carrying either one throws
                // IllegalStateException.
                when (val cardInfoItem = item.item) {
                    is PhoneAction -> contentBinder.bind(
                        viewHolder as CardInfoViews,
                        cardInfoItem
                    )
                    is MailAction -> professionBinder.bind(
                        viewHolder as CardInfoViews,
                        cardInfoItem
                    )
                    is MapAction -> cardInfoBinder.bind(
                        viewHolder as CardInfoViews,
                        cardInfoItem
                    )
                    is BrowserAction -> sectionBinder.bindSearchResultItem(
                        viewHolder as CardInfoViews,
                        cardInfoItem
                    )
                    is OtherAction -> unsharedContentBinder.bind(
                        viewHolder as CardInfoViews,
                        cardInfoItem
                    )
                    is StaffInputAction,
                    is PremiumInputAction -> throw IllegalStateException("Illegal item")
                }
            }
            is ProfileCardItem.ExchangeDate -> {
                exchangeDateBinder.bind(
                    viewHolder = viewHolder as ProfileCardDetailViewHolder.ExchangeDate,
                    item = item.item
                )
            }
            is ProfileCardItem.ContentSpace -> {
                contentSpaceBinder.bindItemHeight(
                    holder = viewHolder as ProfileCardDetailViewHolder.ContentSpace,
                    item = item.item
                )
            }
            is ProfileCardItem.Tag -> {
                // Mirrors the split in getItemViewType. A header goes to the TagSection holder,
                // and an entry uses the holder as TagItemViews and passes only its content.
                when (val tagItem = item.item) {
                    is TagItem.TagHeaderItem -> {
                        tagSectionBinder.bind(
                            holder = viewHolder as ProfileCardDetailViewHolder.TagSection,
                            item = tagItem
                        )
                    }
                    is TagItem.TagContentItem -> {
                        tagContentBinder.bind(
                            viewHolder as TagItemViews,
                            tagItem.content
                        )
                    }
                }
            }
            is ProfileCardItem.ConnectedColleagues -> {
                connectedColleaguesBinder.bind(
                    viewHolder = viewHolder as ProfileCardDetailViewHolder.ConnectedColleagues,
                    item = item.item
                )
            }
            is ProfileCardItem.CareerSummary -> {
                careerSummaryBinder.bind(
                    holder = viewHolder as ProfileCardDetailViewHolder.CareerSummary,
                    action = item.item
                )
            }
            is ProfileCardItem.CareerSectionHeader -> {
                careerSectionHeaderBinder.bind(viewHolder as ProfileCardDetailViewHolder.CareerSectionHeader, item)
            }
            is ProfileCardItem.TaltaTiaItem -> {
                taltaTiaBinder.bind(
                    holder = viewHolder as ProfileCardDetailViewHolder.TaltaTia,
                    item = item.item
                )
            }
            is ProfileCardItem.TaltaTiaReadMore -> {
                // Career and educational read-more rows share the CareerSectionReadMore holder,
                // because both view types create it, but separate binder instances bind them.
                careerReadMoreBinder.bind(
                    viewHolder as ProfileCardDetailViewHolder.CareerSectionReadMore,
                    item.item
                )
            }
            is ProfileCardItem.EducationalRecord -> {
                educationalRecordBinder.bind(
                    viewHolder as ProfileCardDetailViewHolder.EducationalRecordViewHolder,
                    item.educationalRecord
                )
            }
            is ProfileCardItem.EducationalHistoryReadMore -> {
                educationalReadMoreBinder.bind(
                    viewHolder as ProfileCardDetailViewHolder.CareerSectionReadMore,
                    item.item
                )
            }
            is ProfileCardItem.PostHeader -> {
                // Holders are recycled, so each visible state sets the text, both colors and the
                // click listener again. Without that, a button last bound as Following would keep
                // its unfollow action when reused for a NotFollowing row.
                with((viewHolder as ProfileCardDetailViewHolder.PostHeader)) {
                    followButton.apply {
                        when (val followState = item.item.feedFollowingState) {
                            is FollowState.NotFollowing -> {
                                visibility = View.VISIBLE
                                setText(R.string.common_action_to_follow)
                                setTextColor(ContextCompat.getColor(context, R.color.white))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.eight_blue))
                                // The lambda captures this row's followState, so a click reports
                                // the state shown at bind time, not whatever the store holds
                                // later.
                                setOnClickListener { postHeaderBinder.onFollowClick(followState) }
                            }
                            is FollowState.Following -> {
                                visibility = View.VISIBLE
                                setText(R.string.common_action_following)
                                setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.light_eight_blue))
                                setOnClickListener { postHeaderBinder.onUnFollowClick(followState) }
                            }
                            // Only visibility changes here. The previous text and listener stay on
                            // the hidden button until a later bind makes it visible and sets them
                            // again.
                            FollowState.NoFollowState -> visibility = View.GONE
                        }
                    }
                    title.setText(item.item.titleResId)
                }
            }
            is ProfileCardItem.PostContent -> {
                // The item is unwrapped twice, down to the post item that PostItemsAdapter works
                // with. The holder passed is the one that adapter created, held inside the Post
                // wrapper.
                postItemsAdapter.bind(
                    (viewHolder as ProfileCardDetailViewHolder.Post).postItemViewHolder,
                    item.item.item
                )
            }
            is ProfileCardItem.MutualAcquaintance -> {
                // This local holder shadows the method parameter of the same name.
                val holder = viewHolder as ProfileCardDetailViewHolder.MutualAcquaintance
                // The full label is formatted with totalCount and set first; for example, with
                // totalCount 3 both strings here are formatted with 3.
                holder.button.text = (holder.itemView.context.getString(
                    R.string.people_details_mutual_acquaintance_suggest_title,
                    item.totalCount
                ))
                var title =
                    holder.itemView.context.getString(
                        R.string.people_details_mutual_acquaintance_suggest_title_count,
                        item.totalCount
                    )
                // This runs after the label above is set, so boldSubstring works on the new label;
                // swapping the two steps would apply it to the label left over from the previous
                // bind.
                holder.button.boldSubstring(title)
                // The click hands the whole MutualAcquaintance item, as captured at bind time, to
                // dialogHost.
                holder.button.setOnClickListener {
                    dialogHost.onMutualAcquaintanceClick(item)
                }
            }
            is ProfileCardItem.UnsharedContent,
            is ProfileCardItem.SectionSpace,
            ProfileCardItem.Divider,
            is ProfileCardItem.PostEmpty,
            is ProfileCardItem.Placeholder -> { Unit }
        }
    }

    // fromOrdinal returns null for any id outside the enum range, and the when sends null to else.
    // That branch subtracts the enum size to recover the post adapter's own type: with 25 entries,
    // id 27 becomes post type 2.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (CardViewType.fromOrdinal(viewType)) {
            CardViewType.PROFILE_CARD_HEADER -> ProfileCardDetailViewHolder.Header(parent)
            CardViewType.JOB_DESCRIPTION -> ProfileCardDetailViewHolder.JobDescription(parent)
            CardViewType.CARD_LIST -> ProfileCardDetailViewHolder.CardList(parent)
            CardViewType.COMPANY -> ProfileCardDetailViewHolder.Company(parent)
            CardViewType.DEPARTMENT_AND_TITLE -> ProfileCardDetailViewHolder.DepartmentAndTitle(parent)
            CardViewType.CARD_INFO -> ProfileCardDetailViewHolder.CardInfo(parent)
            CardViewType.EXCHANGE_DATE -> ProfileCardDetailViewHolder.ExchangeDate(parent)
            CardViewType.UN_SHARED_CONTENT -> ProfileCardDetailViewHolder.UnsharedContent(parent)
            CardViewType.CONNECTED_COLLEAGUES -> ProfileCardDetailViewHolder.ConnectedColleagues(parent)
            CardViewType.SECTION_SPACE -> ProfileCardDetailViewHolder.SectionSpace(parent)
            CardViewType.CAREER_SUMMARY -> ProfileCardDetailViewHolder.CareerSummary(parent)
            CardViewType.CAREER_SECTION_HEADER -> ProfileCardDetailViewHolder.CareerSectionHeader(parent)
            CardViewType.CAREER_HISTORY_ITEM -> ProfileCardDetailViewHolder.TaltaTia(parent)
            CardViewType.CAREER_HISTORY_READ_MORE -> ProfileCardDetailViewHolder.CareerSectionReadMore(parent)
            CardViewType.EDUCATIONAL_RECORD_ITEM -> ProfileCardDetailViewHolder.EducationalRecordViewHolder(parent)
            // Reuses the career read-more holder class, which the educational read-more branch in
            // onBindViewHolder casts to.
            CardViewType.EDUCATIONAL_RECORD_READ_MORE -> ProfileCardDetailViewHolder.CareerSectionReadMore(parent)
            CardViewType.CONTENT_SPACE -> ProfileCardDetailViewHolder.ContentSpace(parent)
            CardViewType.TAG_HEADER -> ProfileCardDetailViewHolder.TagSection(parent)
            CardViewType.TAG_CONTENT -> ProfileCardDetailViewHolder.TagContent(parent)
            CardViewType.CARD_STATUS_IN_PROGRESS -> ProfileCardDetailViewHolder.CardStatusInProgress(parent)
            CardViewType.POST_HEADER -> ProfileCardDetailViewHolder.PostHeader(parent)
            CardViewType.POST_EMPTY -> {
                // Apart from the parent, PostEmpty is the only holder that also receives the
                // adapter's context.
                ProfileCardDetailViewHolder.PostEmpty(parent, context)
            }
            CardViewType.EMPTY -> ProfileCardDetailViewHolder.Empty(parent)
            CardViewType.CARD_COUNT -> ProfileCardDetailViewHolder.CardCount(parent)
            CardViewType.MUTUAL_ACQUAINTANCE -> ProfileCardDetailViewHolder.MutualAcquaintance(parent)
            // Any other view type belongs to the post items adapter
            else -> ProfileCardDetailViewHolder.Post(
                postItemsAdapter.onCreateViewHolder(parent, viewType - CardViewType.values().size)
            )
        }
        return viewHolder
    }

    // Ordinals are the view-type ids returned by getItemViewType. Both the post offset there and
    // the subtraction in onCreateViewHolder read values().size at run time, so adding an entry
    // moves the post range up without breaking the mapping. There are 25 entries now, so post ids
    // start at 25. Post type values must be zero or more, since a negative one would land on one
    // of these ordinals.
    enum class CardViewType {
        PROFILE_CARD_HEADER,
        JOB_DESCRIPTION,
        CARD_COUNT,
        CARD_LIST,
        COMPANY,
        DEPARTMENT_AND_TITLE,
        CARD_INFO,
        EXCHANGE_DATE,
        UN_SHARED_CONTENT,
        CONNECTED_COLLEAGUES,
        SECTION_SPACE,
        CAREER_SUMMARY,
        CAREER_SECTION_HEADER,
        CAREER_HISTORY_ITEM,
        CAREER_HISTORY_READ_MORE,
        EDUCATIONAL_RECORD_ITEM,
        EDUCATIONAL_RECORD_READ_MORE,
        CONTENT_SPACE,
        TAG_HEADER,
        TAG_CONTENT,
        CARD_STATUS_IN_PROGRESS,
        POST_HEADER,
        POST_EMPTY,
        MUTUAL_ACQUAINTANCE,
        EMPTY;

        companion object {
            /**
             * Scans values() for a matching ordinal, so it yields null for a negative or too-large
             * id instead of throwing as values()[ordinal] would. onCreateViewHolder treats null as
             * a post view type.
             */
            fun fromOrdinal(ordinal: Int): CardViewType? = values().firstOrNull { it.ordinal == ordinal }
        }
    }

    interface ItemsListener {
        fun onChanged()
    }

}
