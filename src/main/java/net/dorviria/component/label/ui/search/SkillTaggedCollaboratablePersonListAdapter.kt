package net.dorviria.component.label.ui.search

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import cardimage.clearCardImage
import app.gesture.loadCardImage
import cardsource.CardImageSource
import cardurl.cardImageUrl
import app.person2.LinkStatusIcon
import app.tag.TagDependencies
import galrilia.PersonListItem
import galrilia.PersonListItemStore
import app.ui3.UserItemRenderer
import viewutil.setCompoundDrawablesWithIcon

import net.eightapp.R
import net.dorviria.common.util.ListItemDiffCallback

internal class SkillTaggedCollaboratablePersonListAdapter(
    store: PersonListItemStore,
    private val itemBinding: TagDependencies,
    private val listener: UserItemRenderer.TapListener
) : ListAdapter<PersonListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()), AutoDisposable by AutoDisposeDelegate() {
    // The ordinal of each entry is used as the view type
    enum class ItemViewType {
        FOOTER, DATA
    }

    lateinit var stateHolder: ActionLogger

    /**
     * Every list emitted by the store replaces the adapter contents through submitList, which
     * diffs against the previous list; the subscription ends when this adapter is disposed.
     */
    init {
        store.observeItems()
                .subscribe {
                    submitList(it)
                }.autoDispose()
    }

    /**
     * Both PersonListItem kinds must be listed here, so a new kind fails to compile instead of
     * getting a wrong view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PersonListItem.PersonContent -> ItemViewType.DATA
        is PersonListItem.Placeholder -> ItemViewType.FOOTER
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ItemViewType.values()[viewType]) {
        ItemViewType.DATA -> SkillTaggedCollaboratableItemViewHolder.Person(parent)
        ItemViewType.FOOTER -> SkillTaggedCollaboratableItemViewHolder.Footer(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder not made by onCreateViewHolder fails this cast; the Person cast below relies
        // on DATA rows always getting a Person holder.
        holder as SkillTaggedCollaboratableItemViewHolder
        when (val item = getItem(position)) {
            is PersonListItem.PersonContent -> {
                val personViewHolder = holder as SkillTaggedCollaboratableItemViewHolder.Person
                // The listener is set on every bind because holders are recycled and the previous
                // row's click target must be replaced.
                personViewHolder.rootView.setOnClickListener {
                    listener.onTapUserListItem(item.personId, item.personKind)
                }
                with(itemBinding) {
                    personViewHolder.nameView.text = item.name
                    // Every row shows the not-linked icon at 20 by 20 dp, whatever the person's
                    // link state.
                    personViewHolder.nameView.setCompoundDrawablesWithIcon(
                            LinkStatusIcon.NOT_LINKED.iconResId,
                            iconWidthDp = 20,
                            iconHeightDp = 20
                    )
                    personViewHolder.companyView.text = item.companyName
                    item.departmentAndTitle.let { (department, title) ->
                        tagEditor.bindDepartmentAndTitle(personViewHolder, department, title)
                    }
                    personViewHolder.mutualAcquaintanceView.text = context.getString(
                            R.string.people_details_mutual_acquaintance_suggest_title, item.mutualAcquaintanceCount)
                    item.userIcon.let { userIcon ->
                        tagStore.loadUserIcon(personViewHolder.userIconView, userIcon, null)
                    }
                    val cardView = personViewHolder.cardImageView
                    val url = cardImageUrl(CardImageSource.Person(item.personId))
                    // The card view is cleared before loading so a recycled holder does not show
                    // the previous person's card while the new image loads.
                    clearCardImage(cardView)
                    // The value from loadCardImage is kept in the image view's tag.
                    cardView.imageView.tag = loadCardImage(tagDispatcher, url, cardView)
                }
            }
            is PersonListItem.Placeholder -> Unit
        }
    }
}
