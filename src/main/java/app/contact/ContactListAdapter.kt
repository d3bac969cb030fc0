/*
 * Backs the contacts list view. It turns the items of a ContactList into rows of six kinds, and it
 * builds the fast-scroll index from those same items. Each change the store emits runs
 * rebuildSections and then notifyDataSetChanged, so the index and the rows are rebuilt from the
 * same store state. getView picks a layout and a view holder by item type and reuses the holder
 * kept in a recycled view's tag. It hands the binding to the injected binders and image loader.
 * All subscriptions sit in one AutoDisposeDelegate, which the AutoDisposable methods forward to.
 */
package app.contact

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SectionIndexer
import app.contacts.ContactList
import app.contacts.ContactListItem
// The section helper the other versions' graphs pass here (an object R8 merged into Kotlin's
// Intrinsics) has no member this adapter uses: Unit stands for it.
import kotlin.Unit as SectionHeaderBinder
import app.gesture.*
import app.module.ActivityModule
import app.person2.LinkStatusIcon
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui.clicks.ItemHolder
import app.ui.clicks.ListAdapterController
import app.ui.clicks.ListUpdater
import app.view.CardImageLoader
import app.view.TextViewHelper
import app.view.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable
import image.loadable.LoadableImage
import java.io.File
import net.eightapp.R
import net.dorviria.domain.card.CardImage
import net.dorviria.component.main.ui.main.contact.PeopleRecommendationsAdapter

/**
 * 連絡先に表示するリスト部分を管理するアダプター。
 */
class ContactListAdapter(
    context: Context,
    private val contactListItemStore: ContactList,
    private val sectionHelper: SectionHeaderBinder,
    private val personBinder: ListAdapterController,
    private val imageLoader: CardImageLoader,
    private val companyBinder: ListUpdater,
    private val recommendationsBinder: SkillTagListHolder
) : BaseAdapter(), SectionIndexer, AutoDisposable {

    /**
     * Each item kind maps to an intValue used as its view type. The values run from 0 to 6, so
     * they stay below getViewTypeCount, which counts all seven constants, as BaseAdapter requires.
     */
    enum class ViewType(val intValue: Int) {
        HEADER(0),
        SECTION_HEADER(1),
        PERSON(2),
        PERSON_ID(3),
        COMPANY(4),
        UPLOADING_CARD(5),
        PEOPLE_RECOMMENDATIONS(6)
        ;

        companion object
    }

    /**
     * A read-only section handed to the fast scroller. Its toString gives the label shown, so a
     * recommendations section shows an empty label.
     */
    open class SectionEntry(open val range: IntRange, open val name: String) {

        final override fun toString(): String {
            return name
        }
    }

    /**
     * A mutable working copy used only inside rebuildSections, where range2 is widened once every
     * section start is known. range2 and name2 back the overridden range and name.
     */
    class SectionItem(var range2: IntRange, var name2: String) : SectionEntry(range2, name2) {
        override val range: IntRange
            get() = range2

        override val name: String
            get() = name2
    }

    /**
     * Holds the store subscription made in init plus any added through add.
     */
    private val disposables = AutoDisposeDelegate(personBinder)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Sections in list order, with ranges that touch but never overlap. The list is empty until
     * the first rebuild and stays empty while enabled is false.
     */
    private var sections: List<SectionEntry> = emptyList()
    /**
     * When false, the next rebuildSections clears the index, so getSections is empty and
     * getSectionForPosition returns -1. Setting it alone does not trigger a rebuild.
     */
    internal var enabled = true

    init {
        // Every store change rebuilds the sections before the list is told to redraw. That way the
        // index and the rows agree on positions. The stores change their items on the main thread and
        // tell at once, so the list is told in the same step as its rows change.
        val observer = contactListItemStore.changes().subscribe {
            rebuildSections()
            notifyDataSetChanged()
        }
        disposables.add(observer)
    }

    /**
     * Works in two passes. First, each section-starting item becomes a one-position range at its
     * index. Then each range is stretched to the position before the next start. Example: a store
     * of [initial A, person, person, initial B, person] first yields A = 0..0 and B = 3..3, then A
     * = 0..2 and B = 3..4, since the size is 5. Positions before the first start belong to no
     * section.
     */
    internal fun rebuildSections() {
        if (!enabled) {
            sections = emptyList()
            return
        }
        // While the store is selectable, the sections from the previous rebuild are kept
        // unchanged.
        if (contactListItemStore.isSelectable()) return
        val tempList = contactListItemStore.withIndex().mapNotNull<IndexedValue<ContactListItem>, SectionItem> { (i, item) ->
            when (item) {
                is ContactListItem.PersonInitialItem -> SectionItem(i..i, item.name)
                is ContactListItem.Person -> null
                is ContactListItem.PersonId -> null
                is ContactListItem.Company -> null
                is ContactListItem.UploadingCard -> null
                is ContactListItem.PeopleRecommendations -> SectionItem(i..i, "")
            }
        }
        // Each section spans from its own start up to the next section's start (or the end of the list).
        for ((i, s) in tempList.withIndex()) {
            if (i < tempList.size - 1) {
                s.range2 = s.range2.first until tempList[i + 1].range2.first
            } else {
                s.range2 = s.range2.first until contactListItemStore.size
            }
        }
        // Copies the results into plain SectionEntry values, so the published list holds none of
        // the mutable working items.
        sections = tempList.map { SectionEntry(it.range2, it.name2) }
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun getCount(): Int {
        return contactListItemStore.size
    }

    override fun getItem(position: Int): Any? {
        return contactListItemStore[position]
    }

    /**
     * Ids are positions, so they change whenever items shift and do not identify an item across
     * updates.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return ViewType.values().size
    }

    override fun getItemViewType(position: Int): Int {
        return when (contactListItemStore[position]) {
            is ContactListItem.Person -> ViewType.PERSON
            is ContactListItem.PersonId -> ViewType.PERSON_ID
            is ContactListItem.Company -> ViewType.COMPANY
            is ContactListItem.PersonInitialItem -> ViewType.SECTION_HEADER
            is ContactListItem.UploadingCard -> ViewType.UPLOADING_CARD
            is ContactListItem.PeopleRecommendations -> ViewType.PEOPLE_RECOMMENDATIONS
        }.intValue
    }

    override fun getSections(): Array<Any> {
        // Builds a new array from the current sections on each call.
        return sections.toTypedArray<Any>()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Maps a section to its first row. sectionIndex must lie within 0 until sections.size, or
        // the list lookup throws.
        return sections[sectionIndex].range.first
    }

    override fun getSectionForPosition(position: Int): Int {
        // A linear scan over the ranges. Because the ranges never overlap, the first match is the
        // only one. It returns -1 for a position before the first section, or when there are no
        // sections.
        for ((i, section) in sections.withIndex()) {
            if (position in section.range) {
                return i
            }
        }
        return -1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // Each branch reuses convertView only through its tag. The cast holds because the list
        // recycles views within one view type, and each view type always gets the same holder
        // class. Person and PersonId share a layout and a holder, yet keep separate view types.
        return when (val item = getItem(position) as ContactListItem) {
            is ContactListItem.PersonInitialItem -> {
                val holder: ItemHolder.SectionHolder = if (convertView == null) {
                    val view = inflater.inflate(R.layout.contacts_section_header, parent, false)
                    val sectionHolder = ItemHolder.SectionHolder(view)
                    view.tag = sectionHolder
                    sectionHolder
                } else {
                    convertView.tag as ItemHolder.SectionHolder
                }
                holder.sectionName.text = item.name
                holder.itemView
            }
            is ContactListItem.PeopleRecommendations -> {
                val holder: ItemHolder.RecommendationHolder = if (convertView == null) {
                    val view = inflater.inflate(R.layout.contacts_people_recommendations, parent, false)
                    val recommendationHolder = ItemHolder.RecommendationHolder(view)
                    view.tag = recommendationHolder
                    recommendationHolder
                } else {
                    convertView.tag as ItemHolder.RecommendationHolder
                }
                // The binder sets the row's inner adapter and button listener again on every bind,
                // replacing whatever a recycled row held.
                recommendationsBinder.bind(item, holder)
                holder.itemView
            }
            is ContactListItem.Company -> {
                val holder: ItemHolder.CountHolder = if (convertView == null) {
                    val view = inflater.inflate(R.layout.contacts_company_item, parent, false)
                    val countHolder = ItemHolder.CountHolder(view)
                    view.tag = countHolder
                    countHolder
                } else {
                    convertView.tag as ItemHolder.CountHolder
                }
                holder.name.text = item.name
                holder.count.text = item.personCount.toString()
                // The listener is set again on every bind, so a recycled row reports the company
                // it now shows.
                holder.itemView.setOnClickListener { companyBinder.listener.onCompanyClick(item.name) }
                holder.itemView
            }
            is ContactListItem.PersonId -> {
                val holder: ItemHolder.ContactCardHolder = if (convertView == null) {
                    val view = inflater.inflate(R.layout.contacts_item, parent, false)
                    val cardHolder = ItemHolder.ContactCardHolder(view)
                    view.tag = cardHolder
                    cardHolder
                } else {
                    convertView.tag as ItemHolder.ContactCardHolder
                }
                personBinder.bind(holder, item)
                holder.itemView
            }
            is ContactListItem.Person -> {
                val holder: ItemHolder.ContactCardHolder = if (convertView == null) {
                    val view = inflater.inflate(R.layout.contacts_item, parent, false)
                    val cardHolder = ItemHolder.ContactCardHolder(view)
                    view.tag = cardHolder
                    cardHolder
                } else {
                    convertView.tag as ItemHolder.ContactCardHolder
                }
                personBinder.bind(holder, item)
                holder.itemView
            }
            is ContactListItem.UploadingCard -> {
                // Uploading rows reuse the contact card layout but have their own holder class and
                // view type. So a view whose fields were hidden here is only recycled as another
                // uploading row.
                val holder: ItemHolder.ContactCardListHolder = if (convertView == null) {
                    val view = inflater.inflate(R.layout.contacts_item, parent, false)
                    val cardListHolder = ItemHolder.ContactCardListHolder(view)
                    view.tag = cardListHolder
                    cardListHolder
                } else {
                    convertView.tag as ItemHolder.ContactCardListHolder
                }
                // Every field is set or hidden on each bind, because the recycled view may still
                // show values from an earlier uploading item.
                holder.nameOrUpdatingStatus.setText(R.string.contact_card_status_uploading)
                ViewUtils.setVisible(holder.nameOrUpdatingStatus, visible = true)
                TextViewHelper.setRightDrawable(holder.nameOrUpdatingStatus, LinkStatusIcon.NONE.iconResId)
                ViewUtils.setVisible(holder.companyName, visible = false)
                ViewUtils.setVisible(holder.department, visible = false)
                ViewUtils.setVisible(holder.title, visible = false)
                ViewUtils.setVisible(holder.userIcon, visible = false)
                val cardImage = item.cardImage
                // Only a LoadableImage has a URL to check; any other card image falls through to
                // the placeholder.
                val loadableImage = cardImage as? LoadableImage
                // Stops any load still running for the recycled view before the next one starts.
                holder.cardImage.cancelImageLoad()
                // Only load the local image if the file still exists; otherwise show the placeholder.
                val shouldLoadImage = loadableImage != null && File(Uri.parse(loadableImage.url).path).exists()
                // Whatever loadCardImage returns is stored in the image view's tag.
                holder.cardImage.imageView.tag = if (shouldLoadImage) {
                    imageLoader.loadCardImage(item.cardImage, holder.cardImage)
                } else {
                    imageLoader.loadCardImage(CardImage.NoImage, holder.cardImage)
                }
                holder.itemView
            }
        }
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The keyed forms pass the key through, so a group of subscriptions can be released apart from
     * the rest.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}

/**
 * Shows the recommended skill tags in the row's horizontal list; the all-list button logs the tap
 * and opens the list of every tag.
 */
private fun SkillTagListHolder.bind(item: ContactListItem.PeopleRecommendations, holder: ItemHolder.RecommendationHolder) {
    // Builds a new PeopleRecommendationsAdapter from the item's values on each bind, replacing the
    // adapter a recycled row held.
    holder.recommendationList.adapter =
        PeopleRecommendationsAdapter(item.values, skillTagStore, skillTagListener, skillTagEditor)
    // This listener is also replaced on each bind. It passes a fixed code to logIntCode before it
    // asks the listener to open the full tag list.
    holder.allListButton.setOnClickListener {
        skillTagEditor.logIntCode(999030002)
        skillTagListener.openSkillTagAllList()
    }
}
