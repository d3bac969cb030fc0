/*
 * Binds the store's feed items to a RecyclerView as section headers and selectable card rows,
 * where tapping a row toggles that card's id in the store's selected set. The store drives
 * everything: its size, item types and items answer the adapter callbacks, and its changes()
 * stream is piped into the adapter through adapterChanges() from construction. Each toggle
 * persists the whole selection and pushes an Unchanged change into the store's update subject.
 */
package net.dorviria.component.upload_card.ui.friend_select

import io.reactivex.rxjava3.disposables.Disposable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.CardSide
import app.model4.ImageSize
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import feed2.FeedItem
import feed2.FeedLoader
import app.image.glide.ImageLoader2
import app.gesture.*
import app.items.ItemList
import app.items.adapterChanges
import locale.isEnglish
import net.eightapp.R
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.store.profile.NormalFriendProfile
import app.view.TextViewHelper

class CardCheckListAdapter(
        private val cardCheckListStore: FeedLoader,
        private val eightImageLoader: ImageLoader2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {

    /**
     * Holds the change subscription made in init; the AutoDisposable overrides below all forward
     * here.
     */
    private val disposables = AutoDisposeDelegate()

    init {
        val changes = cardCheckListStore.changes()
        // With the missing-error handler, an error from changes() goes to the RxJava global error
        // handler rather than to this adapter.
        val observer = LambdaObserver(this.adapterChanges(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        changes.subscribe(observer)
        with(disposables) { observer.autoDispose() }
    }

    override fun getItemCount(): Int = cardCheckListStore.size

    /**
     * The item type's value doubles as the view type, and onCreateViewHolder maps it back to a
     * FeedItem.ItemType.
     */
    override fun getItemViewType(position: Int): Int = cardCheckListStore[position].type.value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardCheckListSectionHeaderViewHolder -> {
                val item = cardCheckListStore[position] as FeedItem.SectionTitleItem
                holder.title.text = item.title
            }
            is CardCheckViewHolder -> {
                val item = cardCheckListStore[position] as FeedItem.CardItem
                val context = holder.departmentName.context

                val selectedIds = item.selections
                // Checked state comes from the item's own selections, matched on the first card's
                // cardId.
                holder.checkBox.setImageResource(if (selectedIds.contains(item.card.firstCard.cardId)) R.drawable.check_pf_icon_copy else R.drawable.checkbox_off_oval)
                holder.personName.text = item.card.firstCard.fullName

                TextViewHelper.setTextOrHide(holder.companyName, item.card.firstCard.companyName) // カードに会社名情報が入っている場合にのみ表示する

                val department = item.card.firstCard.department
                val title = item.card.firstCard.title

                // English shows department in the department view and title in the title view;
                // other locales swap the two strings, so the department view shows the title.
                if (context.isEnglish) {
                    TextViewHelper.setTextOrHide(holder.departmentName, department)
                    TextViewHelper.setTextOrHide(holder.titleName, title)
                } else {
                    TextViewHelper.setTextOrHide(holder.departmentName, title)
                    TextViewHelper.setTextOrHide(holder.titleName, department)
                }

                fun onCheckToggleRequested() {

                    // The new state is the inverse of the bound item's selections; for example, an
                    // id already in selections is removed from the store's selectedIds.
                    val checked = !item.selections.contains(item.card.firstCard.cardId)
                    if (checked) {
                        cardCheckListStore.selectedIds.add(item.card.firstCard.cardId)
                    } else if (!checked) {
                        cardCheckListStore.selectedIds.remove(item.card.firstCard.cardId)
                    }

                    // The full selected set is persisted after every toggle, not only the id that
                    // changed.
                    cardCheckListStore.sharedPreferences.setCheckFriendList(cardCheckListStore.selectedIds.toTypedArray())

                    cardCheckListStore.updateSubject.accept(ItemList.Change.Unchanged)
                }

                holder.itemView.setOnClickListener { onCheckToggleRequested() }

                // カード画像の読み込み
                holder.cardView.cancelImageLoad()
                // The earlier load is cancelled just above because a recycled holder may still be
                // loading another card; this URL is the front-side thumbnail for the card's
                // personId.
                val imageUrl = NormalFriendProfile.makeDisplayCardImageUrl(item.card.personId, ImageSize.THUMBNAIL, CardSide.FRONT)
                val flags = 0
                val loadCallback = holder.cardView.startShimmerLoad(R.drawable.item_card_loading, flags)
                holder.cardView.imageView.tag = holder.eightImageLoader.loadSized(imageUrl, loadCallback, 0, 0)

                // Friend rows clear any icon left from an earlier bind of a recycled holder, Eight
                // rows get a blue icon right of the name, and a Profile row throws
                // IllegalStateException through error().
                when (item.card.personKind) {
                    SQLitePerson.PersonKind.Friend -> {
                        TextViewHelper.clearDrawables(holder.personName)
                    }
                    SQLitePerson.PersonKind.Eight -> {
                        TextViewHelper.setRightDrawable(holder.personName, R.drawable.icon_eight_blue)
                    }
                    SQLitePerson.PersonKind.Profile -> {
                        error("NoticeFriendsSelectActivityからしかよばれないので Profileにはならない")
                    }
                }
                // INVISIBLE keeps the icon's space, so rows line up with or without a facebookId;
                // a null or empty id hides it.
                holder.facebookIcon.visibility = if (TextUtils.isEmpty(item.card.facebookId)) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type with no matching ItemType value throws IllegalArgumentException.
        val type = (FeedItem.ItemType.values()
                .firstOrNull { it.value == viewType }
                ?: throw IllegalArgumentException())
        return when (type) {
            FeedItem.ItemType.SectionTitle -> {
                CardCheckListSectionHeaderViewHolder(parent)
            }
            FeedItem.ItemType.Card -> {
                CardCheckViewHolder(parent, eightImageLoader)
            }
        }
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
}
