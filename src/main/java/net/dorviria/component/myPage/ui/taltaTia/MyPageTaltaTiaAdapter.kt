/*
 * Turns the store's card list into RecyclerView rows. Each CardListItem subtype maps to a
 * ViewType. The enum ordinal is the Android view-type int, and onCreateViewHolder maps that int
 * back to the enum to create the matching holder subclass. onBindViewHolder then casts the holder
 * to that subclass and fills it. Any change in the store redraws the whole list. Taps go to a
 * Listener obtained from a holder at tap time. NonDraggableCareerBinder pairs an item binder with
 * a fixed listener.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.myPage.ui.taltaTia.NonDraggableCareerBinder as AvatarLoader
import career.cards.CardListItem
import career.cards.TaltaTiaStore2 as TaltaTiaStore
import app.taltatia.TaltaTiaItem
import drag.DragTouchListener
import contexts.ContextHolder
import javax.inject.Inject
import cards.PresenterHolder
import starterpack.StarterPackIntentFactory
import app.view.ViewUtils

class MyPageTaltaTiaAdapter @Inject constructor(
    val store: TaltaTiaStore,
    val presenterHolder: PresenterHolder<Listener>,
    val starterPackIntentFactory: StarterPackIntentFactory,
    val contextHolder: ContextHolder,
    val avatarLoader: AvatarLoader,
) : RecyclerView.Adapter<MyPageTaltaTiaViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Receives taps from the add-card row and from a career row's menu button.
     */
    interface Listener {
        /**
         * 追加カードをタップした場合
         */
        fun openCamera()

        /**
         * メニューをタップした場合
         * @param taltaTiaItem 選択した経歴のデータ
         */
        fun openMenu(taltaTiaItem: TaltaTiaItem)
    }

    init {
        // Every change redraws all rows. The subscription lasts until dispose() is called on this
        // adapter.
        store.changes().subscribe { notifyDataSetChanged() }.autoDispose()
    }

    /**
     * Both view-type directions use the ordinal, so this enum is the only link between
     * getItemViewType and onCreateViewHolder.
     */
    enum class ViewType {
        CONTENT_HEADER,
        ADD_CARD,
        CONTENT_SPACE,
        SECTION_SPACE,
        NON_DRAGGABLE_CONTENT,
        DRAGGABLE_CONTENT
    }

    override fun getItemCount(): Int {
        return store.size
    }

    /**
     * For example, a Spacer maps to SECTION_SPACE, which returns 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (store[position]) {
            is CardListItem.ContentHeader -> ViewType.CONTENT_HEADER
            is CardListItem.AddCard -> ViewType.ADD_CARD
            is CardListItem.Divider -> ViewType.CONTENT_SPACE
            is CardListItem.Spacer -> ViewType.SECTION_SPACE
            is CardListItem.TaltaTiaItemContent.NonDraggableContent -> ViewType.NON_DRAGGABLE_CONTENT
            is CardListItem.TaltaTiaItemContent.DraggableContent -> ViewType.DRAGGABLE_CONTENT
        }.ordinal
    }

    /**
     * Each cast relies on getItemViewType having created the matching holder. A mismatch would
     * throw ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: MyPageTaltaTiaViewHolder, position: Int) {
        when (val item = store[position]) {
            is CardListItem.ContentHeader -> {
                val holder = viewHolder as MyPageTaltaTiaViewHolder.ContentHeader
                holder.titleView.text = starterPackIntentFactory.context.getString(item.titleResId)
            }
            is CardListItem.AddCard -> {
                val holder = viewHolder as MyPageTaltaTiaViewHolder.AddCard
                holder.addCardView.isEnabled = item.isEnabled
                // The listener is looked up at tap time. If get() returns null, the tap does
                // nothing. Each bind replaces the click listener left by the holder's previous
                // item.
                holder.addCardView.setOnClickListener { presenterHolder.get()?.openCamera() }
            }
            is CardListItem.Divider, is CardListItem.Spacer -> {}
            is CardListItem.TaltaTiaItemContent.NonDraggableContent -> {
                val holder = viewHolder as MyPageTaltaTiaViewHolder.CareerContent.NonDraggable
                avatarLoader.itemBinder.bindTaltaTia(holder, item.taltaTiaItem)
                // The menu button appears only when the item has at least one action.
                ViewUtils.setVisible(
                    holder.menuButton,
                    item.taltaTiaItem.actions.isNotEmpty(),
                )
                holder.menuButton.setOnClickListener {
                    // This provider always returns the listener that was given to
                    // NonDraggableCareerBinder.
                    avatarLoader.presenterHolder.get()?.openMenu(item.taltaTiaItem)
                }
            }
            is CardListItem.TaltaTiaItemContent.DraggableContent -> {
                val holder = viewHolder as MyPageTaltaTiaViewHolder.CareerContent.Draggable
                contextHolder.itemBinder.bindTaltaTia(holder, item.taltaTiaItem)
                // A new touch listener is set on every bind, replacing the one from the recycled
                // holder's previous item.
                holder.dragIcon.setOnTouchListener(
                    DragTouchListener(contextHolder, holder),
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPageTaltaTiaViewHolder {
        // viewType only comes from getItemViewType's ordinal. For example, 5 gives
        // DRAGGABLE_CONTENT.
        return when (MyPageTaltaTiaAdapter.ViewType.values()[viewType]) {
            ViewType.CONTENT_HEADER -> MyPageTaltaTiaViewHolder.ContentHeader(parent)
            ViewType.ADD_CARD -> MyPageTaltaTiaViewHolder.AddCard(parent)
            ViewType.CONTENT_SPACE -> MyPageTaltaTiaViewHolder.ContentSpace(parent)
            ViewType.SECTION_SPACE -> MyPageTaltaTiaViewHolder.SectionSpace(parent)
            ViewType.NON_DRAGGABLE_CONTENT -> MyPageTaltaTiaViewHolder.CareerContent.NonDraggable(parent)
            ViewType.DRAGGABLE_CONTENT -> MyPageTaltaTiaViewHolder.CareerContent.Draggable(parent)
        }
    }
}

/**
 * What a career row without a drag handle needs: the binder that fills the row and the listener
 * its menu button opens the row menu on.
 */
class NonDraggableCareerBinder(
    val itemBinder: app.measurement.internal.ItemBinder,
    listener: MyPageTaltaTiaAdapter.Listener
) {
    /**
     * Wraps the constructor's listener so that get() returns that same listener every time.
     */
    val presenterHolder: javax.inject.Provider<MyPageTaltaTiaAdapter.Listener> = javax.inject.Provider { listener }
}
