/*
 * Turns the stored taggings that pass a person-id filter into list rows: an empty leading row, one
 * content row per tagging with a public or private icon URL, and a trailing loading row. Both
 * extra rows appear only while at least one tagging passes.
 */
package app.mapping

import android.content.Context
import image.loadable.LoadableImage
import app.items.ItemIterator
import app.items.ItemList
import app.person2.PersonIdMatcher
import app.tag.TagValue
import net.eightapp.R
import galrilia.SkillTagListItem
import galrilia.SkillTagListProvider

internal class GalriLiaItemsAdapter2(
    val context: Context,
    private val skillTaggingsStorage: SkillTaggingsStorage,
    private val taggingFilter: PersonIdMatcher
) : SkillTagListProvider {

    /**
     * Recomputed from the current storage value on each access, so get, size and getHeaderCount
     * each filter again. A change in the filter alone raises no event from changes.
     */
    val filteredTaggings: List<GalriLia>
        get() = skillTaggingsStorage.getValue().filter { taggingFilter.matches(it.personId) }

    /**
     * With three filtered taggings, size is 5: position 0 gives EmptyItem, positions 1 to 3 give
     * taggings 0 to 2, and position 4 gives LoadingItem.
     */
    override fun get(position: Int): SkillTagListItem {
        return if (position in 0 until getHeaderCount()) {
            SkillTagListItem.EmptyItem
        } else if (position < size && getHeaderCount() + filteredTaggings.size <= position) {
            SkillTagListItem.LoadingItem
        } else {
            val tagging = filteredTaggings[position - getHeaderCount()]
            val skillTag = tagging.skillTag
            // The tag's group id fills the string resource's placeholder; the two kinds differ
            // only in which resource is used.
            val iconUrl = when (tagging.kind) {
                GalriLia.GalriLiaKind.PUBLIC ->
                    context.getString(R.string.url_skill_tag_icon_public, skillTag.groupID.value)
                GalriLia.GalriLiaKind.PRIVATE ->
                    context.getString(R.string.url_skill_tag_icon_private, skillTag.groupID.value)
            }
            SkillTagListItem.Content(
                TagValue.Skill(
                    id = skillTag.id,
                    imageUrl = LoadableImage.LoadableImageImpl(0, iconUrl),
                    isChecked = false,
                    name = skillTag.name.toLocalizedText(),
                    count = null,
                    isDeletable = true
                )
            )
        }
    }

    fun getHeaderCount(): Int {
        return if (filteredTaggings.isNotEmpty()) 1 else 0
    }

    // a leading and a trailing row are added only while there are taggings
    override val size: Int get() {
        return filteredTaggings.size + getHeaderCount() + if (filteredTaggings.isNotEmpty()) 1 else 0
    }

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        // Emitted values are dropped, and every storage emission becomes Unchanged.
        return skillTaggingsStorage.observeChanges().map<ItemList.Change> { ItemList.Change.Unchanged }
    }

    override fun iterator(): Iterator<SkillTagListItem> {
        return ItemIterator(this)
    }
}
