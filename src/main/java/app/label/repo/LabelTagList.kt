/*
 * Holds tag rows for display: a leading placeholder followed by one entry per label from the DAO.
 * The list starts empty and is only filled once changes is subscribed. Each DAO change rebuilds
 * it, and the new list is stored on the main thread.
 */
package app.label.repo

import app.items.ItemIterator
import app.items.ItemList
import app.label.select.LabelledContent
import app.label.select.LabelledContentHolder
import app.sqlite.LabelDao
import app.sqlite.SQLiteLabelSummary
import net.dorviria.domain.label.Label

class LabelTagList(private val labelDao: LabelDao) : LabelledContentHolder {

    /**
     * Index 0 is always the placeholder, mapped to Unlabeled. Other rows are expanded into Content
     * with a UserDefined label built from the same id and name.
     */
    override operator fun get(index: Int): LabelledContent =
        when (val item = items[index]) {
            Item.Placeholder -> LabelledContent.Unlabeled
            is Item.Tagged ->
                LabelledContent.Content(
                    item.tag.label.labelId,
                    item.tag.label.labelName,
                    Label.UserDefined(item.tag.label.labelId, item.tag.label.labelName),
                    item.tag.numberOfLabelledPeople
                )
        }

    override fun iterator() = ItemIterator(this)

    override val size: Int
        get() = items.size

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        // startWithItem forces an initial build on subscription. subscribeOn moves the
        // subscription, and the DAO reads in map, onto the io scheduler.
        val all = labelDao.observeChanges()
            .startWithItem(LabelDao.LabelChange.Reloaded)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // Rebuild the list on every change, store it, then report the size change
        val rebuilt = all.map {
            // The first value of the pair is the size before replacement, e.g. 1 after the first
            // build replaces the empty list with placeholder plus labels.
            items.size to (listOf(Item.Placeholder) + labelDao.getAllLabels().map { Item.Tagged(it) })
        }
        // Assigning on the main thread keeps get and size from seeing a list swapped by the io
        // thread.
        val stored = rebuilt.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({ items = it.second })

        // Every rebuild reaches subscribers as Unchanged.
        return stored.map { event ->
            ItemList.Change.Unchanged
        }
    }

    /**
     * Stays empty, with size 0, until the first rebuild is stored.
     */
    private var items: List<Item> = emptyList()

    sealed class Item {
        object Placeholder : Item()
        class Tagged(val tag: SQLiteLabelSummary) : Item()
    }
}
