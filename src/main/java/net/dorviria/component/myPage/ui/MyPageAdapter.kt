/*
 * Feeds a RecyclerView with a profile page list that follows a ValueSource store. The list is read
 * once from the store at construction, and every later emission replaces items through a delegate
 * that takes MyPageListItemDiffCallback. For each position, getItemViewType maps the item's
 * subtype to a view type number, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts that holder and hands the item's data to an injected binder or sets the
 * views directly. Post rows go to PostItemsAdapter for both creation and binding. The store
 * subscription sits in a disposal delegate, and the adapter's AutoDisposable methods forward to
 * that same delegate.
 */
package net.dorviria.component.myPage.ui

import androidx.activity.support.MyPageEventHandler
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.component.myPage.ui.rows.ProfileHeaderRowBinder as FaceUploadPresenterImpl2
import net.dorviria.component.myPage.ui.rows.DepartmentAndTitleRowBinder as StrDate2
import app.company2.CompanyItemBinder
import cardmenu.CardEditNavigator as CardEditNavigatorImpl
import cardmenu.CardMenuDialog
import net.dorviria.component.myPage.ui.rows.JobDescriptionRowBinder as FaceUploadViewImpl2
import itemviews.CardListViews as CardImageListView
import app.listeners.CardInfoBinder
import app.listeners.DialogCallbacks as CardInfoView
import app.listeners.CardListView
import net.dorviria.component.myPage.ui.rows.*
import net.dorviria.component.myPage.ui.rows.CareerSummaryRowBinder as CareerSummaryBinder
import net.dorviria.component.myPage.ui.rows.CompanyRowBinder as CytaTiaImpl
import app.di2.WebViewIntentRouter
import app.webview.ValueSource
import app.gesture.ObservableListDelegate
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.myPage.ui.rows.EducationalRecordBinder
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.myPage.ui.rows.CardStateRowBinder as FaceUploadViewImpl
import net.dorviria.common.ui.personDetail.OtherActionBinder as RawCardInfoBinder
import net.eightapp.R
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.component.myPage.ui.MyPageAdapter.MyPageViewType.*
import net.dorviria.post.ui.PostItemsAdapter
import app.colleague.ProfileItem.ActionItem.ContactAction.BrowserAction
import app.colleague.ProfileItem.ActionItem.ContactAction.MailAction
import app.colleague.ProfileItem.ActionItem.ContactAction.MapAction
import app.colleague.ProfileItem.ActionItem.ContactAction.OtherAction
import app.colleague.ProfileItem.ActionItem.ContactAction.PhoneAction
import app.colleague.ProfileItem.ActionItem.PremiumInputAction
import app.colleague.ProfileItem.ActionItem.StaffInputAction
import app.colleague.ProfileItem.TagItem.TagContentItem
import app.colleague.ProfileItem.TagItem.TagHeaderItem
import net.dorviria.component.myPage.ui.rows.EducationalRecordRowBinder as EducationSectionBinder
import app.tag.ui.TagItemBinder
import app.tag.ui.TagItemViews
import app.personDetail.view.SectionHeaderBinder
import app.factory.UserIconBinder
import app.view.UiUtils
import app.view.ViewUtils
import career.cards.ProfileItem as CareerProfileItem

/**
 * Every constructor dependency is read somewhere in onBindViewHolder or onCreateViewHolder.
 * context reaches only the PostEmpty holder. cardInfoTextBinder and cardInfoImageBinder share the
 * CardInfoBinder type, but the first handles phone actions and the second handles mail actions.
 */
class MyPageAdapter(
    store: ValueSource<List<CareerProfileItem>>,
    private val profileHeaderBinder: FaceUploadPresenterImpl2,
    private val jobDescriptionBinder: FaceUploadViewImpl2,
    private val cardEditButtonBinder: CardEditNavigatorImpl,
    private val cardInfoTextBinder: CardInfoBinder,
    private val cardInfoImageBinder: CardInfoBinder,
    private val cardInfoListBinder: MapActionRowBinder,
    private val cardInfoEmptyBinder: CompanyItemBinder,
    private val cardInfoAlertBinder: RawCardInfoBinder,
    private val companyBinder: CytaTiaImpl,
    private val departmentAndTitleBinder: StrDate2,
    private val careerSummaryBinder: CareerSummaryBinder,
    private val notEnteredBinder: NotEnteredRowBinder,
    private val cardInfoMoreBinder: CardInfoMoreRowBinder,
    private val profileCardDetailBinder: ProfileCardDetailCardListBinder,
    private val cardCountBinder: CardCountRowBinder,
    private val cardStateBinder: FaceUploadViewImpl,
    private val educationalRecordBinder: EducationSectionBinder,
    private val sectionReadMoreBinder: SectionReadMoreRowBinder,
    private val sectionHeaderBinder: SectionHeaderBinder,
    private val taltaTiaBinder: TaltaTiaRowBinder,
    private val sectionReadMoreSecondBinder: SectionReadMoreRowBinder,
    private val skillHeaderBinder: CardListView,
    private val skillBinder: TagItemBinder,
    private val contentSpaceBinder: WebViewIntentRouter,
    private val postItemsAdapter: PostItemsAdapter,
    private val myPageActions: MyPageEventHandler,
    private val context: Context
) : RecyclerView.Adapter<MyPageListItemViewHolder>(), AutoDisposable {
    // Holds the store subscription made in init, along with anything callers add through the
    // AutoDisposable methods; nothing in this class disposes it except the dispose calls below.
    private val disposer = AutoDisposeDelegate()

    // Starts from the store's current value, so the list is filled before the first emission.
    // getItemCount, getItemViewType and onBindViewHolder all read whatever list was assigned last.
    var items: List<CareerProfileItem> by ObservableListDelegate<CareerProfileItem, CareerProfileItem>(this, MyPageListItemDiffCallback(), store.getValue())

    init {
        // Each emitted list replaces items as a whole rather than being merged into the old one.
        val disposable = store
            .observeChanges()
            .subscribe { items = it }
        // Registering the subscription with disposer lets the adapter's dispose calls end store
        // updates.
        disposer.register(disposable)
    }

    // Returns a MyPageViewType ordinal, which onCreateViewHolder turns back into a holder class,
    // so the type picked here fixes what onBindViewHolder later casts to. Some kinds share a type:
    // three header kinds use SECTION_HEADER, and both read-more kinds use SECTION_READ_MORE, each
    // bound by its own binder.
    override fun getItemViewType(position: Int): Int {
        // position indexes the list directly, so it must lie in 0 until items.size. The when is
        // the return expression, so it must cover every CareerProfileItem subtype.
        return when (val item = items[position]) {
            is CareerProfileItem.ProfileHeader -> PROFILE_HEADER.ordinal
            // Spacer is a single object matched by equality, and it maps to the card alert row,
            // not to an empty row; binding gives its alert view myPageActions.
            CareerProfileItem.Spacer -> PROFILE_CARD_ALERT.ordinal
            is CareerProfileItem.JobDescription -> JOB_DESCRIPTION.ordinal
            is CareerProfileItem.Divider -> SECTION_SPACE.ordinal
            is CareerProfileItem.Company -> COMPANY.ordinal
            is CareerProfileItem.DepartmentAndTitle -> DEPARTMENT_AND_TITLE.ordinal
            is CareerProfileItem.CardInfo -> CARD_INFO.ordinal
            is CareerProfileItem.CardEditButton -> CARD_EDIT_BUTTON.ordinal
            // Footer, also matched by equality, maps to the row whose whole item view opens more
            // card info.
            CareerProfileItem.Footer -> CARD_INFO_MORE_BUTTON.ordinal
            is CareerProfileItem.CardList -> CARD_IMAGE_LIST.ordinal
            is CareerProfileItem.CardCount -> CARD_COUNT.ordinal
            is CareerProfileItem.Placeholder -> CARD_STATE.ordinal
            is CareerProfileItem.CareerSummary -> CAREER_SUMMARY.ordinal
            is CareerProfileItem.EducationalRecord -> EDUCATIONAL_RECORD.ordinal
            is CareerProfileItem.ProfileEmptyItem -> NOT_ENTERED.ordinal
            is CareerProfileItem.Space -> EMPTY.ordinal
            is CareerProfileItem.CommonTitleAndIconHeader -> SECTION_HEADER.ordinal
            is CareerProfileItem.CareerSectionHeader -> SECTION_HEADER.ordinal
            is CareerProfileItem.EducationalRecordSectionHeader -> SECTION_HEADER.ordinal
            is CareerProfileItem.TaltaTiaItem -> CAREER_HISTORY_ITEM.ordinal
            is CareerProfileItem.Tag -> when (item.item) {
                is TagHeaderItem -> SKILL_HEADER.ordinal
                is TagContentItem -> SKILL.ordinal
            }
            is CareerProfileItem.ContentSpace -> CONTENT_SPACE.ordinal
            is CareerProfileItem.EducationalRecordMoreButton,
            is CareerProfileItem.TaltaTiaReadMore -> SECTION_READ_MORE.ordinal
            // Post view types are placed after this adapter's own view types.
            is CareerProfileItem.PostContent -> MyPageViewType.values().size + PostItemsAdapter.PostItemType.from(item.item.item).toIntValue()
            is CareerProfileItem.PostEmpty -> POST_EMPTY.ordinal
        }
    }

    // Casts the holder to the class that onCreateViewHolder built for the type chosen by
    // getItemViewType; if the two methods disagree, the cast throws a ClassCastException here. A
    // CardInfo item carrying a StaffInputAction or PremiumInputAction throws IllegalStateException
    // through error. Divider, Space and PostEmpty bind nothing.
    override fun onBindViewHolder(holder: MyPageListItemViewHolder, position: Int) {
        when (val item = items[position]) {
            is CareerProfileItem.ProfileHeader -> {
                // The icon binder and its listener are reached through profileHeaderBinder and
                // cast to UserIconBinder types before the icon is bound.
                val header = holder as MyPageListItemViewHolder.ProfileHeader
                (profileHeaderBinder.iconBinder as UserIconBinder).bind(
                    header.userIconView,
                    item.item,
                    profileHeaderBinder.iconListener as UserIconBinder.Listener
                )
                // Badge visibility is set on every bind, so a recycled header does not keep the
                // badge state of an earlier item.
                ViewUtils.setVisible(header.badgeView, item.isBadgeVisible)
            }
            CareerProfileItem.Spacer -> (holder as MyPageListItemViewHolder.ProfileCardAlert).alertView.bind(myPageActions)
            is CareerProfileItem.JobDescription -> {
                val description = holder as MyPageListItemViewHolder.JobDescription
                // The text is resolved against jobDescriptionBinder's context, and textColor is a
                // colour resource id that ContextCompat resolves against the same context.
                description.textView.text = item.text.get(jobDescriptionBinder.context)
                description.textView.setTextColor(ContextCompat.getColor(jobDescriptionBinder.context, item.textColor))
                // setOnClickListener replaces any listener left on a recycled view.
                description.textView.setOnClickListener { jobDescriptionBinder.onClick() }
            }
            is CareerProfileItem.Divider -> {
            }
            is CareerProfileItem.Company -> companyBinder.bind(holder as MyPageListItemViewHolder.Company, item.item)
            is CareerProfileItem.DepartmentAndTitle -> departmentAndTitleBinder.bind(holder as MyPageListItemViewHolder.DepartmentAndTitle, item.item)
            is CareerProfileItem.CardInfo -> when (val itemData = item.item) {
                is PhoneAction -> cardInfoTextBinder.bindPhoneAction(holder as CardInfoView, itemData)
                is MailAction -> cardInfoImageBinder.bindMailAction(holder as CardInfoView, itemData)
                is MapAction -> cardInfoListBinder.bind(holder as CardInfoView, itemData)
                is BrowserAction -> cardInfoEmptyBinder.bind(holder as CardInfoView, itemData)
                is OtherAction -> cardInfoAlertBinder.bind(holder as CardInfoView, itemData)
                is StaffInputAction,
                is PremiumInputAction -> error("Illegal item")
            }
            is CareerProfileItem.CardEditButton -> {
                val button = holder as MyPageListItemViewHolder.CardEditButton
                // The listener captures this bind's item, so a click reports the button currently
                // shown rather than one from an earlier bind of the same holder.
                button.editButton.setOnClickListener { cardEditButtonBinder.onClick(item) }
            }
            is CareerProfileItem.Footer -> {
                val moreButton = holder as MyPageListItemViewHolder.CardInfoMoreButton
                // The click target is the whole item view, not a child button.
                moreButton.itemView.setOnClickListener { cardInfoMoreBinder.onMoreClick() }
            }
            is CareerProfileItem.CardList -> profileCardDetailBinder.bind(holder as CardImageListView, item.item)
            is CareerProfileItem.CardCount -> {
                val count = holder as MyPageListItemViewHolder.CardCount
                // The plural form is chosen from item.count, so a count of 1 and a count of 5 can
                // read differently from the same plurals resource.
                count.countText.text = UiUtils.getQuantityText(
                    cardCountBinder.context,
                    R.plurals.people_details_card_list_count_message,
                    item.count
                )
                // The more button reports no item; cardCountBinder.onClick takes no arguments.
                count.moreButton.setOnClickListener { cardCountBinder.onClick() }
            }
            is CareerProfileItem.Placeholder -> {
                val state = holder as MyPageListItemViewHolder.CardState
                // Only Updating, shown in dark gray, and DateError, shown in red, set the text;
                // any other Placeholder value leaves the text and colour as they were.
                if (item == CareerProfileItem.Placeholder.Updating) {
                    state.stateText.text = (cardStateBinder.context as Context).getString(R.string.current_job_info_updating)
                    state.stateText.setTextColor(ContextCompat.getColor(cardStateBinder.context as Context, R.color.dark_gray))
                } else if (item == CareerProfileItem.Placeholder.DateError) {
                    state.stateText.text = (cardStateBinder.context as Context).getString(R.string.profile_item_date_error)
                    state.stateText.setTextColor(ContextCompat.getColor(cardStateBinder.context as Context, R.color.red))
                }
            }
            is CareerProfileItem.CareerSummary -> careerSummaryBinder.bind(holder as MyPageListItemViewHolder.CareerSummary, item.item)
            is CareerProfileItem.EducationalRecord -> {
                val record = holder as MyPageListItemViewHolder.EducationalRecord
                // option is a view on the record holder that is handled separately from the record
                // binder.
                val view = record.option
                val recordItem = item.item
                // option is made visible before the record binder runs, so anything that binder
                // then does to it takes effect.
                view.visibility = View.VISIBLE
                // recordItem is captured, so an option click reports the record from this bind.
                view.setOnClickListener { educationalRecordBinder.onOptionClick(recordItem) }
                (educationalRecordBinder.recordBinder as EducationalRecordBinder).bind(record, recordItem)
            }
            is CareerProfileItem.EducationalRecordMoreButton -> sectionReadMoreBinder.bindReadMore(holder as MyPageListItemViewHolder.SectionReadMore, item.item)
            is CareerProfileItem.TaltaTiaItem -> taltaTiaBinder.bindTaltaTia(holder as MyPageListItemViewHolder.TaltaTia, item.item)
            is CareerProfileItem.TaltaTiaReadMore -> sectionReadMoreSecondBinder.bindReadMore(holder as MyPageListItemViewHolder.SectionReadMore, item.item)
            is CareerProfileItem.ProfileEmptyItem -> {
                val entered = holder as MyPageListItemViewHolder.NotEntered
                // The icon, title and message all come from resource ids on the item, resolved
                // through notEnteredBinder's context.
                entered.iconView.setImageDrawable((notEnteredBinder.context as Context).getDrawable(item.iconRes))
                entered.titleText.text = (notEnteredBinder.context as Context).getText(item.titleRes)
                entered.redMessageText.text = (notEnteredBinder.context as Context).getText(item.messageRes)
                // The help icon shows only for the skill tag section. Its click listener is still
                // set in every case, but it cannot be reached while the icon is hidden.
                ViewUtils.setVisible(entered.helpIcon, item == CareerProfileItem.ProfileEmptyItem.SkillTagEmpty)
                entered.helpIcon.setOnClickListener { notEnteredBinder.onHelpClick() }
                // The add click passes the empty item itself, for example SkillTagEmpty for the
                // skill section.
                entered.addButton.setOnClickListener { notEnteredBinder.onAddClick(item) }
            }
            is CareerProfileItem.Space -> {
            }
            is CareerProfileItem.CareerSectionHeader -> sectionHeaderBinder.bind(holder as MyPageListItemViewHolder.SectionHeader, item.item)
            is CareerProfileItem.EducationalRecordSectionHeader -> sectionHeaderBinder.bind(holder as MyPageListItemViewHolder.SectionHeader, item.item)
            is CareerProfileItem.Tag -> when (val tagItem = item.item) {
                is TagHeaderItem -> skillHeaderBinder.bind(holder as MyPageListItemViewHolder.SkillHeader, tagItem)
                is TagContentItem -> skillBinder.bind(holder as TagItemViews, tagItem.content)
            }
            is CareerProfileItem.ContentSpace -> contentSpaceBinder.bind(holder as MyPageListItemViewHolder.ContentSpace, item.item)
            is CareerProfileItem.CommonTitleAndIconHeader -> sectionHeaderBinder.bind(holder as MyPageListItemViewHolder.SectionHeader, item.item)
            is CareerProfileItem.PostContent -> postItemsAdapter.bindPost((holder as MyPageListItemViewHolder.Post).postItemViewHolder, item.item.item)
            is CareerProfileItem.PostEmpty -> {
            }
        }
    }

    // find returns null for any number past the last ordinal, and that case falls to else, which
    // removes the offset. With the 23 constants, a post type whose int value is 2 arrives as 25
    // and is created by postItemsAdapter as type 2.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPageListItemViewHolder =
        when (MyPageViewType.values().find { it.ordinal == viewType }) {
            PROFILE_HEADER -> MyPageListItemViewHolder.ProfileHeader(parent)
            PROFILE_CARD_ALERT -> MyPageListItemViewHolder.ProfileCardAlert(parent)
            JOB_DESCRIPTION -> MyPageListItemViewHolder.JobDescription(parent)
            SECTION_SPACE -> MyPageListItemViewHolder.SectionSpace(parent)
            COMPANY -> MyPageListItemViewHolder.Company(parent)
            DEPARTMENT_AND_TITLE -> MyPageListItemViewHolder.DepartmentAndTitle(parent)
            CARD_INFO -> MyPageListItemViewHolder.CardInfo(parent)
            CARD_EDIT_BUTTON -> MyPageListItemViewHolder.CardEditButton(parent)
            CARD_INFO_MORE_BUTTON -> MyPageListItemViewHolder.CardInfoMoreButton(parent)
            CARD_IMAGE_LIST -> MyPageListItemViewHolder.CardList(parent)
            CARD_COUNT -> MyPageListItemViewHolder.CardCount(parent)
            CARD_STATE -> MyPageListItemViewHolder.CardState(parent)
            CAREER_SUMMARY -> MyPageListItemViewHolder.CareerSummary(parent)
            EDUCATIONAL_RECORD -> MyPageListItemViewHolder.EducationalRecord(parent)
            // CAREER_HISTORY_ITEM is the type for TaltaTiaItem rows.
            CAREER_HISTORY_ITEM -> MyPageListItemViewHolder.TaltaTia(parent)
            SECTION_READ_MORE -> MyPageListItemViewHolder.SectionReadMore(parent)
            NOT_ENTERED -> MyPageListItemViewHolder.NotEntered(parent)
            SECTION_HEADER -> MyPageListItemViewHolder.SectionHeader(parent)
            EMPTY -> MyPageListItemViewHolder.Empty(parent)
            SKILL_HEADER -> MyPageListItemViewHolder.SkillHeader(parent)
            SKILL -> MyPageListItemViewHolder.Skill(parent)
            CONTENT_SPACE -> MyPageListItemViewHolder.ContentSpace(parent)
            // This is the only holder built with the adapter's context.
            POST_EMPTY -> MyPageListItemViewHolder.PostEmpty(parent, context)
            else -> MyPageListItemViewHolder.Post(postItemsAdapter.onCreateViewHolder(parent, viewType - MyPageViewType.values().size))
        }

    // The AutoDisposable methods forward to disposer, which also holds the store subscription from
    // init.
    override fun add(disposable: Disposable) {
        disposer.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposer.add(disposable, key)
    }

    override fun dispose() {
        // The no-argument form passes a null key to the delegate.
        disposer.dispose(null)
    }

    override fun dispose(key: String?) {
        disposer.dispose(key)
    }

    // Reads the list assigned last, so the count follows the latest store emission.
    override fun getItemCount(): Int = items.size

    // Each constant's ordinal is its view type, and values().size is the first number given to
    // post types. Adding or reordering constants renumbers every type, but getItemViewType and
    // onCreateViewHolder stay consistent because both read this enum.
    enum class MyPageViewType {
        PROFILE_HEADER,
        PROFILE_CARD_ALERT,
        JOB_DESCRIPTION,
        SECTION_SPACE,
        COMPANY,
        DEPARTMENT_AND_TITLE,
        CARD_COUNT,
        CARD_IMAGE_LIST,
        CARD_STATE,
        CARD_INFO,
        CARD_EDIT_BUTTON,
        CARD_INFO_MORE_BUTTON,
        CAREER_SUMMARY,
        EDUCATIONAL_RECORD,
        NOT_ENTERED,
        SECTION_HEADER,
        CAREER_HISTORY_ITEM,
        SKILL_HEADER,
        SKILL,
        CONTENT_SPACE,
        SECTION_READ_MORE,
        POST_EMPTY,
        /**
         * EMPTY is the last ordinal, 22; post types start at 23.
         */
        EMPTY;

        companion object
    }
}
