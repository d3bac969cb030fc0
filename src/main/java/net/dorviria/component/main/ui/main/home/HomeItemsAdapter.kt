/*
 * Wraps PostItemsAdapter and puts two fixed rows ahead of its posts, the empty area at position 0
 * and the feed header at 1. Positions, counts and change notifications from the inner adapter are
 * shifted by FIRST_FEED_ITEM_POSITION. View types, holders and binding for posts go back to the
 * inner adapter, and feedSource fills the header.
 */
package net.dorviria.component.main.ui.main.home

import io.reactivex.rxjava3.disposables.Disposable

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import home.action.HomeFeedDisposables
import home.action.bind
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.PostItemViewHolder

internal class HomeItemsAdapter(val postItemsAdapter: PostItemsAdapter, val feedSource: HomeFeedDisposables
                   ): RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {
    val disposables = AutoDisposeDelegate(postItemsAdapter, feedSource)

    enum class ItemType{
        EMPTY_AREA, FEED_HEADER;

        // Places the two extra types after the post type count: with 5 PostItemType values,
        // EMPTY_AREA is 4 and FEED_HEADER is 5.
        fun intValue(): Int = PostItemsAdapter.PostItemType.values().size-1 + this.ordinal
    }


    init {
        // 先頭の2行分だけ位置がずれるので、その分の変更をここで実装
        postItemsAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart + FIRST_FEED_ITEM_POSITION, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(positionStart+ FIRST_FEED_ITEM_POSITION, itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart+ FIRST_FEED_ITEM_POSITION, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart + FIRST_FEED_ITEM_POSITION, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // A move is reported as a full refresh, not as a shifted move.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 maps to -2 (empty area), 1 to -1 (header), and 5 to inner index 3, whose type
        // the inner adapter supplies.
        return when(position - FIRST_FEED_ITEM_POSITION){
            POSITION_HEADER -> ItemType.FEED_HEADER.intValue()
            POSITION_EMPTY_AREA -> ItemType.EMPTY_AREA.intValue()
            else -> postItemsAdapter.getItemViewType(position - FIRST_FEED_ITEM_POSITION)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses intValue; when no ItemType matches, firstOrNull gives null and the inner
        // adapter creates the holder.
        return when(ItemType.values().firstOrNull { it.intValue() == viewType }){
            ItemType.FEED_HEADER -> HomeFeedHeaderViewHolder(viewGroup)
            ItemType.EMPTY_AREA -> HomeEmptyAreaViewHolder(viewGroup)
            else -> postItemsAdapter.onCreateViewHolder(viewGroup, viewType)
        }
    }

    /**
     * Post holders read postItems at position minus 2, and any holder outside the three handled
     * classes throws IllegalStateException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder){
            is HomeFeedHeaderViewHolder -> {
                feedSource.bind(viewHolder)

                // フォロー数の表示は隠す
                viewHolder.followingCountSeparator.setVisibility(View.GONE)
                viewHolder.followingCompanyCount.setVisibility(View.GONE)
            }
            is HomeEmptyAreaViewHolder -> Unit
            is PostItemViewHolder -> postItemsAdapter.bindPostItem(viewHolder, postItemsAdapter.postItems[position - FIRST_FEED_ITEM_POSITION])
            else -> throw IllegalStateException()
        }

    }

    /**
     * An empty feed still shows 2 rows, and 10 posts give 12.
     */
    override fun getItemCount(): Int = postItemsAdapter.itemCount + FIRST_FEED_ITEM_POSITION

    // region AutoDisposable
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
    // endregion

    companion object {
        // オフセット数と位置
        const val FIRST_FEED_ITEM_POSITION = 2
        /**
         * Offsets from FIRST_FEED_ITEM_POSITION: -1 is position 1, -2 is position 0.
         */
        const val POSITION_HEADER = -1
        const val POSITION_EMPTY_AREA = -2
    }


}
