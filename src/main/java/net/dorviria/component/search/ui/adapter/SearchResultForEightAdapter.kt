/*
 * Turns a GroupListSource of search results into RecyclerView rows for companies, users, their
 * section footers and separators. Companies are bound by the CompanyItemPresenter's binder and
 * users by the EightUserItemBinder's renderer, while footers and separators are layouts only. The
 * adapter subscribes once at construction to the source's changes via adapterChanges and keeps
 * that subscription in its disposal delegate, which the AutoDisposable overrides expose. The
 * EightViewType ordinal is the int passed from getItemViewType to onCreateViewHolder.
 */
package net.dorviria.component.search.ui.adapter

import io.reactivex.rxjava3.disposables.Disposable

import app.action2.ActionId
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import company.CompanyItemPresenter
import eightuser.EightUserItemBinder
import app.items.adapterChanges
import net.eightapp.R
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter.EightViewType.*
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanySectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemEightUserSectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemEightUserViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemSeparatorViewHolder
import app.search2.SearchResult
import app.state.GroupListSource
import app.view.inflateView
import core.option.Some

class SearchResultForEightAdapter(
    val store: GroupListSource,
    val companyBinder: CompanyItemPresenter,
    val userBinder: EightUserItemBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {
  val disposables = AutoDisposeDelegate()

  init {
    store.changes()
        .subscribe(adapterChanges())
        .let { disposables.autoDispose(it) }
  }

  /**
   * A ServiceAnnouncement throws here, so the source must not put one in this list. Every other
   * subtype maps to a constant whose ordinal is returned; for example, a User gives 3 because USER
   * is fourth in EightViewType.
   */
  override fun getItemViewType(position: Int): Int {
    return when (store[position]) {
      is SearchResult.Company -> COMPANY
      is SearchResult.CompanySectionFooter -> COMPANY_SECTION_FOOTER
      is SearchResult.User -> USER
      is SearchResult.UserSectionFooter -> USER_SECTION_FOOTER
      is SearchResult.Separator -> SEPARATOR
      // This list has no layout for an announcement row.
      is SearchResult.ServiceAnnouncement -> throw IllegalStateException("No view type for an announcement row.")
    }.value
  }

  override fun getItemCount() = store.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (EightViewType.from(viewType)) {
      COMPANY -> SearchResultListItemCompanyViewHolder(inflateView(parent, R.layout.list_item_company, false))
      COMPANY_SECTION_FOOTER -> SearchResultListItemCompanySectionFooterViewHolder(inflateView(parent, R.layout.list_item_company_section_footer, false))
      USER -> SearchResultListItemEightUserViewHolder(inflateView(parent, R.layout.list_item_user_16dp, false))
      USER_SECTION_FOOTER -> SearchResultListItemEightUserSectionFooterViewHolder(inflateView(parent, R.layout.list_item_person_section_footer, false))
      SEPARATOR -> SearchResultListItemSeparatorViewHolder(inflateView(parent, R.layout.list_item_separator, false))
    }
  }

  /**
   * Only company and user rows are bound, and their casts rely on getItemViewType having chosen
   * the matching holder. The else branch also covers ServiceAnnouncement, which getItemViewType
   * has already rejected.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = store[position]) {
      is SearchResult.Company -> {
        holder as SearchResultListItemCompanyViewHolder
        companyBinder.binder.bindCompanyListItem(holder, item.company)
      }
      is SearchResult.User -> {
        holder as SearchResultListItemEightUserViewHolder
        userBinder.renderer.bindItem(holder, item, Some(ActionId(999_015_008)))
      }
      else -> {
        // footers and separators have nothing to bind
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

  /**
   * The declaration order sets the ints: COMPANY 0, COMPANY_SECTION_FOOTER 1, SEPARATOR 2, USER 3
   * and USER_SECTION_FOOTER 4. This order differs from the when branches, which is fine because
   * only ordinals are compared.
   */
  enum class EightViewType {
    COMPANY,
    COMPANY_SECTION_FOOTER,
    SEPARATOR,
    USER,
    USER_SECTION_FOOTER;

    val value: Int = ordinal

    /**
     * from scans the constants in turn, so an int that no value produced, such as -1 or 5, throws
     * IllegalArgumentException.
     */
    companion object {
      // Resolves the view type from a RecyclerView item view type.
      fun from(value: Int): EightViewType =
          values().find { it.value == value } ?: throw IllegalArgumentException("Unexpected view-type ($value) is given.")
    }
  }
}
