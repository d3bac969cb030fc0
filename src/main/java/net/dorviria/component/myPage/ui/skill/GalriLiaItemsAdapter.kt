/*
 * Shows the items of a SkillTagListProvider in a RecyclerView as three kinds of row. The init
 * block subscribes to the provider's change stream, moves it to the main thread and feeds it to
 * adapterChanges(); the subscription is released through the AutoDisposable delegate.
 * getItemViewType maps each item's sealed subtype to a ViewType ordinal, onCreateViewHolder turns
 * that ordinal back into the matching holder, and onBindViewHolder fills that holder for the same
 * position.
 */
package net.dorviria.component.myPage.ui.skill

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.adapterChanges
import galrilia.SkillTagListItem
import galrilia.SkillTagListProvider
import app.tag.ui.TagItemBinder

class GalriLiaItemsAdapter internal constructor(
    private val tagItems: SkillTagListProvider,
    private val contentBinder: TagItemBinder,
    private val helpPageListener: OnHelpPageListener
) : RecyclerView.Adapter<SkillTagListItemViewHolder>(),
    AutoDisposable by AutoDisposeDelegate() {

    interface OnHelpPageListener {
        fun openHelpPage()
    }

    enum class ViewType { HEADER, FOOTER, CONTENT }

    init {
        tagItems.changes()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) // the taggings are stored off the main thread
            .subscribe(adapterChanges())
            .autoDispose()
    }

    override fun getItemCount(): Int = tagItems.size

    /**
     * Returns the ordinal so that onCreateViewHolder can index ViewType.values() with it; for
     * example, a LoadingItem gives FOOTER, ordinal 1, which comes back as a Footer holder.
     */
    override fun getItemViewType(i: Int): Int {
        val item = tagItems[i]
        return when (item) {
            is SkillTagListItem.EmptyItem -> ViewType.HEADER
            is SkillTagListItem.LoadingItem -> ViewType.FOOTER
            is SkillTagListItem.Content -> ViewType.CONTENT
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SkillTagListItemViewHolder {
        return when (ViewType.values()[i]) {
            ViewType.HEADER -> SkillTagListItemViewHolder.Header(parent)
            ViewType.FOOTER -> SkillTagListItemViewHolder.Footer(parent)
            ViewType.CONTENT -> SkillTagListItemViewHolder.Content(parent)
        }
    }

    override fun onBindViewHolder(holder: SkillTagListItemViewHolder, i: Int) {
        val item = tagItems[i]
        // The casts hold because getItemViewType gave this position a holder of the class that
        // matches its item, and an EmptyItem header has nothing to bind.
        when (item) {
            is SkillTagListItem.EmptyItem -> Unit

            is SkillTagListItem.LoadingItem -> (holder as SkillTagListItemViewHolder.Footer).tapArea.setOnClickListener {
                helpPageListener.openHelpPage()
            }

            is SkillTagListItem.Content -> contentBinder.bind(holder as SkillTagListItemViewHolder.Content, item.tag)
        }
    }
}
