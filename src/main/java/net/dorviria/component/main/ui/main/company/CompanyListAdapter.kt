/*
 * Feeds the entries of a store into a RecyclerView. Each item's subtype is mapped to a number,
 * onCreateViewHolder turns that number into a matching holder, and onBindViewHolder reads the item
 * again at the same position and fills that holder. Because the store is queried on every call,
 * item count and types always follow its current contents, and the subscription in init tells the
 * adapter when they change. Clicks, ad impressions and banner loading go to the injected handlers
 * and binders, and the autoDispose subscription belongs to the delegate built from adHandler.
 */
package net.dorviria.component.main.ui.main.company

import app.items.adapterChanges
import app.binding.ContactDisplayModePresenter as AdHandler
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import companybinding.CompanyBinder
import app.company.vp.CompanyListItem
import app.company.vp.CompanyListEvents as CompanyListItemStore
import createaccount.CreateAccountHandler
import mycompany.MyCompanyBinder
import net.eightapp.R
import reactive.disposeWithView
import sections.SectionNamer
import updatedcompanies.UpdatedCompaniesFooterHandler
import app.view.FileShareHelper
import app.view.UiUtils

class CompanyListAdapter(
    companyListItemStore: CompanyListItemStore,
    private val myCompanyBinder: MyCompanyBinder,
    private val companyBinder: CompanyBinder,
    private val sectionNamer: SectionNamer,
    private val createAccountHandler: CreateAccountHandler,
    private val adHandler: AdHandler,
    private val footerHandler: UpdatedCompaniesFooterHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate(adHandler) {
    private val store = companyListItemStore

    init {
        // Refresh the adapter whenever the store changes; the subscription is disposed with this adapter.
        store.changes().subscribe(adapterChanges()).autoDispose()
    }

    // View types: 1 section header, 2 my company, 3 create company account, 4 other company,
    // 5 ad, 6 updated company, 7 updated companies footer.
    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while these checks cover every item
        // subtype. A new subtype must get a number here and a matching case in onCreateViewHolder.
        return when (store.get(position)) {
            is CompanyListItem.TitleItem -> 1
            is CompanyListItem.MyCompany -> 2
            is CompanyListItem.CreateCompanyAccount -> 3
            is CompanyListItem.OthersCompany -> 4
            is CompanyListItem.Ad -> 5
            is CompanyListItem.UpdatedCompany -> 6
            is CompanyListItem.Divider -> 7
        }
    }

    override fun getItemCount(): Int {
        return store.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must stay in step with getItemViewType. Types 2, 4 and 6 share the Item
        // holder and differ only in layout, which is why onBindViewHolder can cast all three to
        // Item. Any number outside 1 to 7 throws.
        return when (viewType) {
            1 -> CompanyListItemViewHolder.SectionHeader(viewGroup)
            2 -> CompanyListItemViewHolder.Item(viewGroup, R.layout.company_list_my_company_item)
            3 -> CompanyListItemViewHolder.CreateCompanyAccountItem(viewGroup)
            4 -> CompanyListItemViewHolder.Item(viewGroup, R.layout.company_list_item)
            5 -> CompanyListItemViewHolder.Ad(viewGroup)
            6 -> CompanyListItemViewHolder.Item(
                viewGroup, R.layout.company_list_updated_company_highlight_item
            )
            7 -> CompanyListItemViewHolder.UpdatedCompanyFooterItem(viewGroup)
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CompanyListItemViewHolder).apply {
            // The casts below rely on the view type chosen for this same position. If the two
            // mappings disagree, binding fails with a ClassCastException.
            when (val item = store.get(position)) {
                is CompanyListItem.TitleItem -> {
                    this as CompanyListItemViewHolder.SectionHeader
                    val context = itemView.context
                    when (item) {
                        is CompanyListItem.TitleItem.Name -> sectionName.text = item.name
                        is CompanyListItem.TitleItem.PlaceholderTitle -> sectionName.text =
                            context.getString(R.string.contact_index_others)
                    }
                }
                is CompanyListItem.MyCompany -> {
                    this as CompanyListItemViewHolder.Item
                    val binder = myCompanyBinder
                    binder.companyItemBinder.bindCompanyView(
                        this, item.companyId, item.name, item.logoIcon, SectionNamer.toActionId(item.actionId)
                    )
                    val colleaguesCount = item.colleaguesCount
                    val context = binder.context
                    // With 29 colleagues the plural resource is formatted with 29. With 30 or
                    // more, a fixed string is shown and the count itself does not appear.
                    message.text = if (colleaguesCount < 30) {
                        UiUtils.getPluralString(
                            context, R.plurals.company_list_colleague, colleaguesCount
                        )
                    } else {
                        context.getString(R.string.company_list_colleague_suffix_over_30)
                    }
                }
                is CompanyListItem.CreateCompanyAccount -> {
                    this as CompanyListItemViewHolder.CreateCompanyAccountItem
                    val handler = createAccountHandler
                    // Holders are recycled, so both listeners are set on every bind. This replaces
                    // listeners that captured an earlier item.
                    closeButton.setOnClickListener { handler.onClickClose() }
                    createButton.setOnClickListener { handler.onClickCreate(item) }
                }
                is CompanyListItem.OthersCompany -> {
                    this as CompanyListItemViewHolder.Item
                    val binder = companyBinder
                    binder.companyItemBinder.bindCompanyListItem(this, item)
                    // For example, names ["A", "B"] show as "A, B", and an empty list leaves the
                    // text empty.
                    message.text = item.connectionNames.joinToString(", ")
                }
                is CompanyListItem.Ad -> {
                    this as CompanyListItemViewHolder.Ad
                    val handler = adHandler
                    adTitle.text = item.adItem.title
                    adAdvertiser.text = item.adItem.advertiser
                    // The impression callback captures this bind's item, and the holder's stored
                    // parent is passed along with the row view.
                    FileShareHelper.setupImpressionTracking(itemView, parentView) {
                        handler.onImpression(
                            item
                        )
                    }
                    itemView.setOnClickListener { handler.onClick(item) }
                    // A new banner load starts on every bind. Its subscription is passed to
                    // disposeWithView together with the banner view it draws into.
                    val disposable = handler.tracker.load(item.adItem.banner)
                        .subscribe { drawable -> banner.setImageDrawable(drawable) }
                    handler.disposeWithView(disposable, banner)
                }
                is CompanyListItem.UpdatedCompany -> {
                    this as CompanyListItemViewHolder.Item
                    val binder = companyBinder
                    binder.companyItemBinder.bindCompanyCardItem(this, item)
                    message.text = item.message
                }
                is CompanyListItem.Divider -> {
                    this as CompanyListItemViewHolder.UpdatedCompanyFooterItem
                    val handler = footerHandler
                    val more = item
                    // The divider's index is passed as the format argument of the string resource.
                    message.text = itemView.context.getString(R.string.company_recently_updated_more, more.index)
                    containerView.setOnClickListener {
                        handler.onClick()
                    }
                }
            }
        }
    }
}
