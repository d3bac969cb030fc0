/*
 * Shows a paged list of shared contacts from a stream of row lists. While the adapter is attached
 * to a RecyclerView, each list emitted by rows is handed to submitList, and ListItemDiffCallback
 * works out the changes. getItemViewType turns each item's kind into a ViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into the matching holder subclass. onBindViewHolder
 * then casts the holder to that subclass and fills it in. When a loading row is bound, pageLoader
 * asks for that row's page, so paging follows scrolling.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import contactitem.PersonListItem
import app.deeplink.DateFormatter
import net.eightapp.R
import net.dorviria.common.util.ListItemDiffCallback
import core.option.None
import textview.setTextFromSpec
import app.usecase.ContactPagingUseCase
import app.ui3.UserItemRenderer
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class SharedContactViewHolderListAdapter(
    val navigator: UserItemRenderer,
    val pageLoader: ContactPagingUseCase
) : ListAdapter<PersonListItem, SharedContactViewHolder>(ListItemDiffCallback()) {

    /** Where the rows come from; followed only while this adapter is attached to a list view. */
    var rows: Observable<List<PersonListItem>>? = null
    /**
     * Kept so the subscription can be ended on detach or replaced on the next attach.
     */
    private var rowsSubscription: Disposable? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Disposing first leaves only one live subscription if attach runs twice. A rows value set
        // after attaching is only followed from the next attach.
        rowsSubscription?.dispose()
        // When rows is null, the reference becomes null and the current list stays as it is.
        rowsSubscription = rows?.subscribe { submitList(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        rowsSubscription?.dispose()
        // Clearing the reference lets the next attach start from a clean state.
        rowsSubscription = null
    }

    /**
     * Uses the ordinal as the view type id, so onCreateViewHolder must decode it the same way. For
     * example, a PersonItem gives ITEM_SHARED_PERSON with ordinal 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            PersonListItem.SeparatorItem -> ViewType.TOP_ANCHOR.ordinal
            is PersonListItem.PersonItem -> ViewType.ITEM_SHARED_PERSON.ordinal
            is PersonListItem.SectionItem.IndexSection -> ViewType.SECTION_PERSON_NAME_INITIAL.ordinal
            is PersonListItem.SectionItem.YearMonthSection -> ViewType.SECTION_YEAR_MONTH.ordinal
            is PersonListItem.LoadingItem -> ViewType.LOADING.ordinal
        }
    }

    /**
     * Indexes values() with the id from getItemViewType. Any id outside 0..4 throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedContactViewHolder = when (ViewType.values()[viewType]) {
        ViewType.ITEM_SHARED_PERSON -> SharedContactViewHolder.ZenviRio(parent)
        ViewType.SECTION_PERSON_NAME_INITIAL -> SharedContactViewHolder.PersonNameInitialSectionHeader(parent)
        ViewType.SECTION_YEAR_MONTH -> SharedContactViewHolder.YearMonthSectionHeader(parent)
        ViewType.LOADING -> SharedContactViewHolder.Loading(parent)
        ViewType.TOP_ANCHOR -> SharedContactViewHolder.TopAnchor(parent)
    }

    override fun onBindViewHolder(holder: SharedContactViewHolder, position: Int) {
        // Each cast holds because getItemViewType picked the holder class from the same item kind.
        // SeparatorItem falls through to else, so TopAnchor gets nothing bound.
        when (val item = getItem(position)) {
            is PersonListItem.SectionItem.IndexSection -> holder.let { it as SharedContactViewHolder.PersonNameInitialSectionHeader }.sectionName.text = item.name
            is PersonListItem.SectionItem.YearMonthSection -> holder.let { it as SharedContactViewHolder.YearMonthSectionHeader }.sectionName.text = DateFormatter.formatYearMonth(
                item.date,
                holder.itemView.context
            )
            is PersonListItem.PersonItem -> holder.let { it as SharedContactViewHolder.ZenviRio }.apply {
                // A null lastContactedDate sets null text, which also clears a value left in a
                // recycled row.
                itemView.findViewById<TextView>(R.id.last_contacted_date).text = item.lastContactedDate?.let { DateFormatter.formatDate(it, holder.itemView.context) }
                itemView.findViewById<TextView>(R.id.last_contacted_person_name)
                    .setTextFromSpec(item.lastContactedPersonName)
                // The navigator fills the rest of the row from the item, with this holder as the
                // target.
                navigator.bindItem(this, item, None)
            }
            // Reaching the loading row requests the next page
            is PersonListItem.LoadingItem -> pageLoader.execute(item.page)
            else -> Unit
        }
    }

    /**
     * The order of these constants fixes the ordinals used as view type ids on both sides.
     */
    enum class ViewType {
        ITEM_SHARED_PERSON,
        SECTION_PERSON_NAME_INITIAL,
        SECTION_YEAR_MONTH,
        LOADING,
        TOP_ANCHOR
    }
}
