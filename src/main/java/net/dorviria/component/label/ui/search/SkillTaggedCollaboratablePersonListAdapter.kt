/*
 * Shows the people from a PersonListItemStore in a RecyclerView, and each emission of the store
 * replaces the adapter's list. Content items become Person rows and Placeholder items become
 * Footer rows. Binding a Person row fills its text views, hands department and title, the user
 * icon and the card image to binders taken from TagDependencies, and sends row taps to the given
 * listener. The store subscription starts in the constructor and lasts until this adapter is
 * disposed.
 */
package net.dorviria.component.label.ui.search

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.model4.ShareScope
import app.view.CardImageLoader
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.domain.user.UserIcon

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.gesture.cancelImageLoad
import app.gesture.loadCardImage
import app.profile.card.CardImageUrlSource
import app.person2.LinkStatusIcon
import app.tag.TagDependencies
import galrilia.PersonListItem
import galrilia.PersonListItemStore
import app.ui3.UserItemRenderer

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

    init {
        // Subscribing here lets rows arrive as soon as the adapter exists; submitList diffs each
        // new list against the current one with ListItemDiffCallback.
        store.observeChanges()
                .subscribe {
                    submitList(it)
                }.autoDispose()
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PersonListItem.Content -> ItemViewType.DATA
        is PersonListItem.Placeholder -> ItemViewType.FOOTER
    }.ordinal

    /**
     * This must agree with getItemViewType: a Content item yields DATA, whose ordinal maps back
     * through values() to DATA and so to a Person holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ItemViewType.values()[viewType]) {
        ItemViewType.DATA -> SkillTaggedCollaboratableItemViewHolder.Person(parent)
        ItemViewType.FOOTER -> SkillTaggedCollaboratableItemViewHolder.Footer(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SkillTaggedCollaboratableItemViewHolder
        when (val item = getItem(position)) {
            is PersonListItem.Content -> {
                // This cast holds because the view type for this position came from the same
                // Content item.
                val personViewHolder = holder as SkillTaggedCollaboratableItemViewHolder.Person
                // The listener is set on each bind so that a recycled row reports the item it now
                // shows, not the one it held before.
                personViewHolder.rootView.setOnClickListener {
                    listener.onTapUserListItem(item.personId, item.personKind)
                }
                with(itemBinding) {
                    personViewHolder.nameView.text = item.name
                    personViewHolder.nameView.setCompoundDrawablesWithIcon(
                            LinkStatusIcon.NOT_LINKED.iconResId,
                            iconWidthDp = 20,
                            iconHeightDp = 20
                    )
                    personViewHolder.companyView.text = item.companyName
                    // departmentAndTitle is destructured into department and title, which are
                    // passed along with the row, since the row implements JobInfoView.
                    item.departmentAndTitle.let { (department, title) ->
                        tagEditor.bindDepartmentAndTitle(personViewHolder, department, title)
                    }
                    personViewHolder.mutualAcquaintanceView.text = context.getString(
                            R.string.people_details_mutual_acquaintance_suggest_title, item.mutualAcquaintanceCount)
                    // The icon is bound with no click callback; taps on the row are handled by the
                    // root view's listener above.
                    item.userIcon.let { userIcon ->
                        tagStore.loadUserIcon(personViewHolder.userIconView, userIcon, null)
                    }
                    val cardView = personViewHolder.cardImageView
                    val url = CardImageUrlSource.CareerImageSource(item.personId).toCardImage()
                    // Any load still running for a recycled row is cancelled first, so an earlier
                    // person's card cannot land in this row; the handle of the new load is kept in
                    // the image view's tag.
                    cardView.cancelImageLoad()
                    cardView.imageView.tag = tagDispatcher.loadCardImage(url, cardView)
                }
            }
            is PersonListItem.Placeholder -> Unit
        }
    }
}

/** Collaboratable people are Eight users outside the user's network. */
private val PersonListItem.Content.personKind: ShareScope get() = ShareScope.EIGHT_USER

/** The row binders of the tag screens' dependencies. */
private val TagDependencies.tagEditor: DepartmentTitleBinder get() = engineerBatchTransitionDataSource
private val TagDependencies.tagStore: UserIconBinder get() = librarianStoreWithStatusDiff
private val TagDependencies.tagDispatcher: CardImageLoader get() = onBoardingExtraStepItemViewEvents

private fun UserIconBinder.loadUserIcon(view: CircleImageView, icon: UserIcon?, clickCallback: UserIconBinder.ClickCallback?) =
    bindIcon(view, icon, clickCallback)

/** Puts the icon after the text, scaled to the given size in dp. */
private fun TextView.setCompoundDrawablesWithIcon(@DrawableRes iconResId: Int, iconWidthDp: Int, iconHeightDp: Int) {
    // Example: at density 3.0 a 20 by 20 dp icon gets bounds of 60 by 60 pixels. If the drawable
    // cannot be loaded, null is passed and the end drawable is cleared.
    val density = resources.displayMetrics.density
    val icon = AppCompatResources.getDrawable(context, iconResId)?.apply {
        setBounds(0, 0, (iconWidthDp * density).toInt(), (iconHeightDp * density).toInt())
    }
    setCompoundDrawables(null, null, icon, null)
}
