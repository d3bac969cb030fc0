/*
 * Renders a SectionSource of personal search results as RecyclerView rows of seven kinds: a
 * recently accessed cards header, recently accessed cards, companies, company section footers,
 * separators, people and a promotion row shown for an EmptyItem. Card, person and company rows are
 * bound through their injected binders, and the promotion row gets a click listener that runs the
 * handler's callback; the rest are static layouts. A single subscription made at construction
 * forwards source changes through adapterChanges and is owned by the disposal delegate. The
 * MeViewType ordinal links getItemViewType to onCreateViewHolder.
 */
package net.dorviria.component.search.ui.adapter

import io.reactivex.rxjava3.disposables.Disposable

import app.action2.ActionId
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import company.CompanyItemPresenter
import app.items.adapterChanges
import net.eightapp.R
import net.dorviria.component.search.ui.adapter.SearchResultForMeAdapter.MeViewType.*
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanySectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemEightTeamPromotionViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemPersonViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemRecentlyAccessedCardViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSeparatorViewHolder
import person.PersonItemBinder
import app.search.badge.CallbackHolder as EightTeamPromotionHandler
import recentcard.RecentlyAccessedCardItemBinder
import app.search2.SearchResultItem
import app.state.SectionSource
import app.view.inflateView
import core.option.Some

/**
 * promotionClickHandler is the CallbackHolder imported under another name. Only its callback is
 * used, when the promotion row's button is clicked.
 */
class SearchResultForMeAdapter(
    val store: SectionSource,
    val recentlyAccessedCardBinder: RecentlyAccessedCardItemBinder,
    val personBinder: PersonItemBinder,
    val companyBinder: CompanyItemPresenter,
    val promotionClickHandler: EightTeamPromotionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {
  val disposables = AutoDisposeDelegate()

  init {
    // The subscription starts as soon as the adapter is constructed, whether or not a RecyclerView
    // is attached yet.
    store.changes()
        .subscribe(adapterChanges())
        .let { disposables.autoDispose(it) }
  }

  /**
   * Each SearchResultItem subtype has its own constant, so the when needs no else. An EmptyItem,
   * for example, gives 6, the ordinal of EIGHT_TEAM_PROMOTION.
   */
  override fun getItemViewType(position: Int): Int {
    return when (store[position]) {
      is SearchResultItem.RecentlyAccessedCardsSectionHeader -> RECENTLY_ACCESSED_CARD_SECTION_HEADER
      is SearchResultItem.RecentlyAccessedCard -> RECENTLY_ACCESSED_CARD
      is SearchResultItem.Company -> COMPANY
      is SearchResultItem.CompanySectionFooter -> COMPANY_SECTION_FOOTER
      is SearchResultItem.Separator -> MeViewType.SEPARATOR
      is SearchResultItem.Person -> PERSON
      is SearchResultItem.EmptyItem -> EIGHT_TEAM_PROMOTION
    }.value
  }

  override fun getItemCount() = store.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (MeViewType.from(viewType)) {
      RECENTLY_ACCESSED_CARD_SECTION_HEADER -> SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder(inflateView(parent, R.layout.list_item_recently_accessed_card_section_header, false))
      // Recently accessed cards and people inflate the same 16dp user layout but get different
      // holder classes, so they still need separate view types.
      RECENTLY_ACCESSED_CARD -> SearchResultListItemRecentlyAccessedCardViewHolder(inflateView(parent, R.layout.list_item_user_16dp, false))
      COMPANY -> SearchResultListItemCompanyViewHolder(inflateView(parent, R.layout.list_item_company, false))
      COMPANY_SECTION_FOOTER -> SearchResultListItemCompanySectionFooterViewHolder(inflateView(parent, R.layout.list_item_company_section_footer, false))
      MeViewType.SEPARATOR -> SearchResultListItemSeparatorViewHolder(inflateView(parent, R.layout.list_item_separator, false))
      PERSON -> SearchResultListItemPersonViewHolder(inflateView(parent, R.layout.list_item_user_16dp, false))
      EIGHT_TEAM_PROMOTION -> SearchResultListItemEightTeamPromotionViewHolder(inflateView(parent, R.layout.list_item_company_premium_appeal, false))
    }
  }

  /**
   * Binding relies on the holder type that getItemViewType chose for the same position. Each cast
   * would throw ClassCastException if the two whens disagreed.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = store[position]) {
      is SearchResultItem.RecentlyAccessedCardsSectionHeader -> {
        // do nothing
      }
      is SearchResultItem.RecentlyAccessedCard -> {
        holder as SearchResultListItemRecentlyAccessedCardViewHolder
        recentlyAccessedCardBinder.renderer.bindItem(holder, item, Some(ActionId(999_015_002)))
      }
      is SearchResultItem.Company -> {
        holder as SearchResultListItemCompanyViewHolder
        companyBinder.binder.bindCompanyListItem(holder, item.company)
      }
      is SearchResultItem.CompanySectionFooter -> {
        // do nothing
      }
      is SearchResultItem.Separator -> {
        // do nothing
      }
      is SearchResultItem.Person -> {
        holder as SearchResultListItemPersonViewHolder
        personBinder.renderer.bindItem(holder, item, Some(ActionId(999_015_004)))
      }
      is SearchResultItem.EmptyItem -> {
        holder as SearchResultListItemEightTeamPromotionViewHolder
        // A new listener is set on every bind, which replaces any listener left on a recycled
        // holder. It calls callback.run() at click time, not at bind time.
        holder.seeDetailButton.setOnClickListener { promotionClickHandler.callback.run() }
      }
    }
  }

  override fun add(disposable: Disposable) {
    disposables.add(disposable)
  }

  override fun add(disposable: Disposable, key: String?) {
    disposables.add(disposable, key)
  }

  override fun dispose() {
    disposables.dispose(null)
  }

  override fun dispose(key: String?) {
    disposables.dispose(key)
  }

  enum class MeViewType {
    RECENTLY_ACCESSED_CARD_SECTION_HEADER,
    RECENTLY_ACCESSED_CARD,
    COMPANY,
    COMPANY_SECTION_FOOTER,
    SEPARATOR,
    PERSON,
    EIGHT_TEAM_PROMOTION;

    /**
     * Values follow declaration order, from 0 for RECENTLY_ACCESSED_CARD_SECTION_HEADER to 6 for
     * EIGHT_TEAM_PROMOTION, so inserting a constant shifts every later value.
     */
    val value: Int = ordinal

    companion object {
      // Resolves the view type from a RecyclerView item view type.
      fun from(value: Int): MeViewType =
          values().find { it.value == value } ?: throw IllegalArgumentException("Unexpected view-type ($value) is given.")
    }
  }
}
