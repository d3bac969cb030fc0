/*
 * Shows a friend's card detail as a RecyclerView list of ListItem rows and keeps that list in step
 * with a ProfileCardSource. The store's current value seeds `items`, and `init` subscribes to its
 * changes so that each new list replaces `items`, which the delegate diffs into this adapter.
 * getItemViewType turns each item's subtype into a ViewType ordinal, and onCreateViewHolder turns
 * that ordinal back into a FriendCardDetailViewHolder subclass. onBindViewHolder then casts the
 * holder to the class its item needs and either fills it itself or passes it to one of the
 * injected binders. The subscription sits in an AutoDisposeDelegate, so dispose() ends observation
 * of the store.
 */
package net.dorviria.component.personDetail.ui.friend

import android.text.Html
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.gesture.ObservableListDelegate
import app.gesture.cancelImageLoad
import app.gesture.loadCardImage
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActions as ArticleItemRenderer
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActions as PersonCardHolder
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActions as CardEditListener
import app.persondetail.PersonDateBinder
import app.listeners.CardInfoBinder
import app.listeners.CardListView
import net.dorviria.common.ui.personDetail.MapActionBinder as CardSection
import app.listeners.ContentSpaceBinder as ContentSpaceHolder
import app.colleague.ListItem
import app.colleague.ListItem.CardEditButton
import app.colleague.ListItem.CardInfo as CardInfoItem
import app.colleague.ListItem.Company as CompanyItem
import app.colleague.ListItem.ConnectedColleagues as ConnectedColleaguesItem
import app.colleague.ListItem.ContentSpace as ContentSpaceItem
import app.colleague.ListItem.DepartmentAndTitle as DepartmentAndTitleItem
import app.colleague.ListItem.EmptyItem
import app.colleague.ListItem.ExchangeDate as ExchangeDateItem
import app.colleague.ListItem.FriendCardHeader
import app.colleague.ListItem.PremiumPromotionState.Failed as PremiumFailed
import app.colleague.ListItem.PremiumPromotionState.InProgress as PremiumInProgress
import app.colleague.ListItem.PremiumPromotionState.Hidden as ShowPartiallyDelivered
import app.colleague.ListItem.SectionSpace as SectionSpaceItem
import app.colleague.ListItem.SingleCardImage
import app.colleague.ListItem.Tag as TagItem
import app.colleague.ListItem.UnsharedContent as UnsharedContentItem
import app.colleague.ProfileCardSource
import app.colleague.ProfileItem.ActionItem.ContactAction
import app.colleague.ProfileItem.ActionItem.ContactAction.BrowserAction
import app.colleague.ProfileItem.ActionItem.ContactAction.MailAction
import app.colleague.ProfileItem.ActionItem.ContactAction.MapAction
import app.colleague.ProfileItem.ActionItem.ContactAction.OtherAction
import app.colleague.ProfileItem.ActionItem.ContactAction.PhoneAction
import app.colleague.ProfileItem.ActionItem.PremiumInputAction
import app.colleague.ProfileItem.ActionItem.StaffInputAction
import app.colleague.ProfileItem.TagItem.TagContentItem
import app.colleague.ProfileItem.TagItem.TagHeaderItem
import net.dorviria.common.ui.personDetail.CompanyRowBinder as ContextHolder
import department.DepartmentAndTitleBinder as ReactiveExtensions
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActions as ActivityModule
import app.company2.CompanyItemBinder
import app.di2.WebViewIntentRouter
import core.option.Some
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActions as AvatarLoader
import net.dorviria.common.ui.personDetail.OtherActionBinder as RawCardInfoBinder
import app.tag.ui.TagItemBinder
import app.tag.ui.TagItemViews
import app.view.ViewUtils
import viewutil.setCompoundDrawablesWithIcon

import app.webview.value
import net.dorviria.common.ui.personDetail.ContentSpaceRowBinder
import net.eightapp.R
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder

/**
 * Holds one injected collaborator per kind of row and owns the store subscription. Several
 * parameters share a type, and several types come in under more than one import name, so check the
 * parameter itself before rewiring a row. The store is only read during construction to seed
 * `items` and start the subscription. It is not kept as a field.
 */
class FriendCardDetailAdapter(
    store: ProfileCardSource,
    private val context: ContextHolder,
    private val presenter: ReactiveExtensions,
    private val headerActions: PersonCardHolder,
    private val imageBinder: SingleCardImageBinder,
    private val cardEditListener: CardEditListener,
    private val normalCardInfoBinder: CardInfoBinder,
    private val staffInputBinder: CardInfoBinder,
    private val premiumInputBinder: CardSection,
    private val cardInfoDateBinder: CompanyItemBinder,
    private val rawCardInfoBinder: RawCardInfoBinder,
    private val nonUserCardBinder: WebViewIntentRouter,
    private val premiumCardActions: ArticleItemRenderer,
    private val inProgressBinder: AvatarLoader,
    private val failedBinder: ActivityModule,
    private val exchangeDateBinder: PersonDateBinder,
    private val tagSectionBinder: CardListView,
    private val contentSpaceBinder: ContentSpaceRowBinder,
    private val tagContentBinder: TagItemBinder,
    private val connectedColleaguesBinder: PersonDetailConnectedColleaguesBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {
    /**
     * Holds every subscription this adapter owns, including the store subscription added in
     * `init`. It is declared before `items` and `init` because Kotlin runs property initializers
     * and init blocks in source order, and `init` needs it to exist.
     */
    private val disposables = AutoDisposeDelegate()

    /**
     * The returned Int is a ViewType ordinal, and onCreateViewHolder reads it back with
     * ViewType.values(), so both methods must use the same enum. Because the `when` is an
     * expression, a new ListItem subtype will not compile until it gets a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        // CardInfo and Tag items are split a second time on their inner item. For example, a
        // CardInfo wrapping a PhoneAction gives Normal, ordinal 4, while one wrapping a
        // PremiumInputAction gives PremiumInput, ordinal 6. Each gets its own view type, so
        // RecyclerView never recycles a holder between them.
        return when (val item = items[position]) {
            is FriendCardHeader -> ViewType.Header
            is SingleCardImage -> ViewType.SingleCardImage
            is CompanyItem -> ViewType.Company
            is DepartmentAndTitleItem -> ViewType.DepartmentAndTitle
            is CardInfoItem -> when (item.item) {
                is ContactAction -> ViewType.Normal
                is StaffInputAction -> ViewType.StaffInput
                is PremiumInputAction -> ViewType.PremiumInput
            }
            is PremiumInProgress -> ViewType.InProgress
            is ShowPartiallyDelivered -> ViewType.PartiallyDelivered
            is PremiumFailed -> ViewType.Failed
            is CardEditButton -> ViewType.CardEditButton
            is SectionSpaceItem -> ViewType.SectionSpace
            is TagItem -> when (item.item) {
                is TagHeaderItem -> ViewType.TagHeader
                is TagContentItem -> ViewType.TagContent
            }
            is ContentSpaceItem -> ViewType.ContentSpace
            is ExchangeDateItem -> ViewType.ExchangeDate
            is UnsharedContentItem -> ViewType.UnsharedContent
            is ConnectedColleaguesItem -> ViewType.ConnectedColleagues
            is EmptyItem -> ViewType.Empty
        }.ordinal
    }

    override fun getItemCount(): Int = items.size

    /**
     * Rebinds the whole row on every call, because RecyclerView reuses holders. Views toggled in
     * one branch are set on both sides, and click listeners are replaced so that they capture the
     * current item rather than an older one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built by onCreateViewHolder is a FriendCardDetailViewHolder. The narrower
        // casts in each branch throw ClassCastException if getItemViewType and onCreateViewHolder
        // stop agreeing for an item.
        val viewHolder = holder as FriendCardDetailViewHolder
        val item = items[position]

        when (item) {
            is FriendCardHeader -> {
                viewHolder as FriendCardDetailViewHolder.Header
                with(viewHolder) {
                    nameText.text = item.name
                    phoneIcon.isEnabled = item.phones.isNotEmpty()
                    mailIcon.isEnabled = item.email.address.isNotEmpty()
                    // Both branches set the visibility of the invitation button and the message
                    // text. A recycled header therefore never keeps the other action area's state.
                    when (val actionArea = item.actionArea) {
                        is FriendCardHeader.ActionArea.Invite -> {
                            invitationButton.visibility = View.VISIBLE
                            messageText.visibility = View.GONE
                            invitationButton.isEnabled = actionArea.isEnable
                            invitationButton.text = headerActions.context.getString(actionArea.textStringRes)
                        }
                        is FriendCardHeader.ActionArea.NoAction -> {
                            invitationButton.visibility = View.GONE
                            messageText.visibility = View.VISIBLE
                        }
                    }
                    // The lambdas capture `item`, so a tap uses the phones and email of the row as
                    // last bound. The icons are still wired when they are disabled, because
                    // isEnabled is derived from an empty phone list or an empty address.
                    phoneIcon.setOnClickListener {
                        headerActions.performPhoneCall(item.phones)
                    }
                    mailIcon.setOnClickListener {
                        headerActions.performMailTo(item.email)
                    }
                    invitationButton.setOnClickListener {
                        headerActions.invite()
                    }
                }
            }
            is SingleCardImage -> {
                viewHolder as FriendCardDetailViewHolder.SingleCardImage
                with(viewHolder.cardImage) {
                    // cancelImageLoad runs on this view before the next load starts. The view's
                    // tag is then set to whatever loadCardImage returns for the front image, so
                    // each bind replaces the tag left by the last one.
                    cancelImageLoad()
                    tag = imageBinder.context.loadCardImage(item.frontCardImage, this)
                    setOnClickListener {
                        imageBinder.showCardImage(item)
                    }
                }
            }
            is CompanyItem -> {
                viewHolder as FriendCardDetailViewHolder.Company
                context.bindCompany(viewHolder, item.item)
            }
            is DepartmentAndTitleItem -> {
                viewHolder as FriendCardDetailViewHolder.DepartmentAndTitle
                presenter.bindDepartmentAndTitle(viewHolder, item.item)
            }
            is CardInfoItem -> when (val actionItem = item.item) {
                is PhoneAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    normalCardInfoBinder.bindPhoneAction(viewHolder, actionItem)
                }
                is MailAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    staffInputBinder.bindMailAction(viewHolder, actionItem)
                }
                is MapAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    premiumInputBinder.bindMapAction(viewHolder, actionItem)
                }
                is BrowserAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    cardInfoDateBinder.bindSearchResultItem(viewHolder, actionItem)
                }
                is OtherAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    rawCardInfoBinder.bindOtherAction(viewHolder, actionItem)
                }
                is StaffInputAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    viewHolder.icon.setImageResource(actionItem.iconResId)
                    // getText keeps any styling stored in the string resource. The gray colour
                    // separates this processing notice from the premium variant below, which uses
                    // a darker colour.
                    viewHolder.infoText.setText(nonUserCardBinder.context.getText(R.string.people_details_nouser_card_date_processing_announcement))
                    viewHolder.infoText.setTextColor(ContextCompat.getColor(nonUserCardBinder.context, R.color.gray))
                }
                is PremiumInputAction -> {
                    viewHolder as FriendCardDetailViewHolder.CardInfo
                    viewHolder.icon.setImageResource(actionItem.iconResId)
                    viewHolder.infoText.setTextColor(ContextCompat.getColor(premiumCardActions.context, R.color.very_dark_gray))
                    // The string resource is parsed as HTML, so markup inside it becomes styled
                    // text in infoText.
                    viewHolder.infoText.text = Html.fromHtml(
                        premiumCardActions.context.getString(R.string.people_details_nouser_card_date_processing_announcement_nonpremium),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    // Only this card-info variant sets a row click listener. It has its own
                    // PremiumInput view type, so its holders are never recycled into StaffInput or
                    // Normal rows that would inherit the listener.
                    viewHolder.itemView.setOnClickListener {
                        premiumCardActions.premiumCardGoToPreview(actionItem)
                    }
                }
            }
            is ShowPartiallyDelivered -> {
                // Nothing to do
            }
            is PremiumInProgress -> {
                viewHolder as FriendCardDetailViewHolder.InProgress
                // The arrow text is shown only when premiumPromotion holds a value (`Some`) and
                // hidden otherwise. The row itself stays clickable in both cases and sends the
                // whole item to goToDetails.
                ViewUtils.setVisible(viewHolder.nonPremium, item.premiumPromotion is Some<*>)
                viewHolder.nonPremium.setCompoundDrawablesWithIcon(R.drawable.ic_icon_arrow_right, 14, 14)
                viewHolder.itemView.setOnClickListener {
                    inProgressBinder.goToDetails(item)
                }
            }
            is PremiumFailed -> {
                viewHolder as FriendCardDetailViewHolder.Failed
                // The edit action gets the failed item, but the delete action is called with no
                // arguments.
                viewHolder.editText.setOnClickListener { failedBinder.startAction(item) }
                viewHolder.deleteText.setOnClickListener { failedBinder.stopAction() }
            }
            is CardEditButton -> {
                viewHolder as FriendCardDetailViewHolder.CardEdit
                viewHolder.editButton.setOnClickListener { cardEditListener.goToEdit(item) }
            }
            is SectionSpaceItem -> {
                // Nothing to do
            }
            is TagItem -> when (val tagItem = item.item) {
                is TagHeaderItem -> {
                    viewHolder as FriendCardDetailViewHolder.TagSection
                    tagSectionBinder.bind(viewHolder, tagItem)
                }
                is TagContentItem -> {
                    // Tag content rows are cast to TagItemViews rather than to a
                    // FriendCardDetailViewHolder subclass. The holder made for ViewType.TagContent
                    // must therefore implement that interface.
                    viewHolder as TagItemViews
                    tagContentBinder.bind(viewHolder, tagItem.content)
                }
            }
            is ContentSpaceItem -> {
                // This cast works the same way as the tag content cast: the ContentSpace holder
                // must be a ContentSpaceHolder so the height binder can use it.
                viewHolder as ContentSpaceHolder
                contentSpaceBinder.bindItemHeight(viewHolder, item.item)
            }
            is ExchangeDateItem -> {
                viewHolder as FriendCardDetailViewHolder.ExchangeDate
                exchangeDateBinder.bind(viewHolder, item.item)
            }
            is UnsharedContentItem -> {
                // Nothing to do
            }
            is ConnectedColleaguesItem -> {
                viewHolder as FriendCardDetailViewHolder.ConnectedColleagues
                connectedColleaguesBinder.bind(viewHolder, item.item)
            }
            is EmptyItem -> {
                // Nothing to do
            }
        }
    }

    /**
     * Builds a holder from the ordinal that getItemViewType produced. The rows marked "Nothing to
     * do" in onBindViewHolder still get their own holder classes here, so their content comes only
     * from what each holder sets up when created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(parent) {
            when (ViewType.values()[viewType]) {
                ViewType.Header -> FriendCardDetailViewHolder.Header(parent)
                ViewType.SingleCardImage -> FriendCardDetailViewHolder.SingleCardImage(parent)
                ViewType.Company -> FriendCardDetailViewHolder.Company(parent)
                ViewType.DepartmentAndTitle -> FriendCardDetailViewHolder.DepartmentAndTitle(parent)
                // Three view types map to one holder class. They stay separate types so that their
                // recycle pools stay separate.
                ViewType.Normal, ViewType.StaffInput, ViewType.PremiumInput -> FriendCardDetailViewHolder.CardInfo(parent)
                ViewType.PartiallyDelivered -> FriendCardDetailViewHolder.PartiallyDelivered(parent)
                ViewType.InProgress -> FriendCardDetailViewHolder.InProgress(parent)
                ViewType.Failed -> FriendCardDetailViewHolder.Failed(parent)
                ViewType.CardEditButton -> FriendCardDetailViewHolder.CardEdit(parent)
                ViewType.SectionSpace -> FriendCardDetailViewHolder.SectionSpace(parent)
                ViewType.ContentSpace -> FriendCardDetailViewHolder.ContentSpace(parent)
                ViewType.TagHeader -> FriendCardDetailViewHolder.TagSection(parent)
                ViewType.TagContent -> FriendCardDetailViewHolder.TagContent(parent)
                ViewType.ExchangeDate -> FriendCardDetailViewHolder.ExchangeDate(parent)
                ViewType.UnsharedContent -> FriendCardDetailViewHolder.UnsharedContent(parent)
                ViewType.ConnectedColleagues -> FriendCardDetailViewHolder.ConnectedColleagues(parent)
                ViewType.Empty -> FriendCardDetailViewHolder.Empty(parent)
            }
        }

    /**
     * Both add overloads and both dispose overloads pass straight through to the delegate. The
     * keyed variants let a caller group disposables under a String key.
     */
    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    /**
     * Passes a null key through to the delegate. This is the call that stops the store
     * subscription made in `init`.
     */
    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * Each constant's ordinal is the Int view type that RecyclerView stores. Inserting or
     * reordering constants changes those numbers, but only the two methods above read them, so
     * they stay consistent.
     */
    enum class ViewType {
        Header,
        SingleCardImage,
        Company,
        DepartmentAndTitle,
        Normal,
        StaffInput,
        PremiumInput,
        PartiallyDelivered,
        InProgress,
        Failed,
        CardEditButton,
        SectionSpace,
        ContentSpace,
        TagHeader,
        TagContent,
        ExchangeDate,
        UnsharedContent,
        ConnectedColleagues,
        Empty
    }

    // Setting the list lets the delegate dispatch the diff to this adapter
    var items: List<ListItem> by ObservableListDelegate<FriendCardDetailAdapter, ListItem>(this, FriendCardListItemDiffCallback(), store.value)
        /**
         * Only the store subscription in `init` assigns the list. Each assignment goes through
         * ObservableListDelegate together with FriendCardListItemDiffCallback, seeded with the
         * store's current value.
         */
        private set

    /**
     * Every list the store emits replaces `items`, and the subscription is kept in `disposables`
     * so that dispose() stops it. This block comes after the `items` declaration, so the delegate
     * already exists if the store emits during subscribe.
     */
    init {
        store.observeChanges()
                .subscribe { items = it }
                .let { disposables.add(it) }
    }
}
