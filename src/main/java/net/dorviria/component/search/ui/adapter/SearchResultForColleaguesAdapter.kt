/*
 * Adapts a ProfileListSource of person search results into RecyclerView rows of two kinds. A
 * person row is bound through the ZenviRio renderer and then gets its last-contact name and date,
 * while a section footer is a bare layout. Source changes reach the adapter through
 * adapterChanges, which is subscribed once at construction and kept in the disposal delegate until
 * dispose runs. The ColleaguesViewType ordinal is the int passed from getItemViewType to
 * onCreateViewHolder, so the two must stay in step.
 */
package net.dorviria.component.search.ui.adapter

import io.reactivex.rxjava3.disposables.Disposable

import app.action2.ActionId
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.adapterChanges
import net.eightapp.R
import net.dorviria.component.search.ui.adapter.SearchResultForColleaguesAdapter.ColleaguesViewType.*
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemZenviRioSectionFooterViewHolder
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemZenviRioViewHolder
import app.search2.PersonSearchResult
import zenvirio.ZenviRioItemBinder
import app.state.ProfileListSource
import app.view.inflateView
import app.view.TextViewHelper.setTextFromSpec
import core.option.Some

class SearchResultForColleaguesAdapter(
    val store: ProfileListSource,
    val zenviRioBinder: ZenviRioItemBinder
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(),
    AutoDisposable {
  val disposables = AutoDisposeDelegate()

  init {
    store.changes()
        .subscribe(adapterChanges())
        .let { disposables.autoDispose(it) }
  }

  /**
   * Maps each result subtype to its constant and returns the ordinal. For example, a
   * PersonSectionFooter gives 1, which onCreateViewHolder turns back into
   * SHARED_PERSON_SECTION_FOOTER.
   */
  override fun getItemViewType(position: Int): Int {
    return when (store[position]) {
      is PersonSearchResult.Person -> SHARED_PERSON
      is PersonSearchResult.PersonSectionFooter -> SHARED_PERSON_SECTION_FOOTER
    }.value
  }

  override fun getItemCount() = store.size

  override fun onCreateViewHolder(parent: android.view.ViewGroup,
                                  viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    return when (ColleaguesViewType.from(viewType)) {
      SHARED_PERSON -> SearchResultListItemZenviRioViewHolder(inflateView(parent, R.layout.list_item_company_shared_person, false))
      SHARED_PERSON_SECTION_FOOTER -> SearchResultListItemZenviRioSectionFooterViewHolder(inflateView(parent, R.layout.list_item_person_section_footer, false))
    }
  }

  override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    when (val item = store[position]) {
      is PersonSearchResult.Person -> {
        // The cast holds only because getItemViewType gave SHARED_PERSON for this position, so the
        // holder came from that branch; a mismatch would throw ClassCastException.
        holder as SearchResultListItemZenviRioViewHolder
        zenviRioBinder.renderer.bindItem(holder, item, Some(ActionId(999_015_006)))
        setTextFromSpec(holder.lastContactedPersonName, item.lastContactedPersonName)
        holder.lastContactedDate.text = item.lastContactedAt
      }
      is PersonSearchResult.PersonSectionFooter -> {
        // do nothing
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

  enum class ColleaguesViewType {
    SHARED_PERSON,
    SHARED_PERSON_SECTION_FOOTER;

    /**
     * The value is the ordinal, so reordering the constants changes the ints handed to
     * RecyclerView. It stays consistent because from looks each value up the same way.
     */
    val value: Int = ordinal

    companion object {
      // Resolves the view type from a RecyclerView item view type.
      fun from(value: Int): ColleaguesViewType =
          values().find { it.value == value } ?: throw IllegalArgumentException("Unexpected view-type ($value) is given.")
    }
  }
}
