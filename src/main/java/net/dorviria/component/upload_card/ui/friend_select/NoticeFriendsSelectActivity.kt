/*
 * Screen that lists the injected store's cards for checking and shows the selected count and
 * current time filter above the list. onCreate builds the adapter over the same store, then
 * subscribes to the store's changes to refresh the count and filter label. A dialog picks the
 * filter, and its choice goes back to the store through changeMode. The adapter and this screen's
 * subscription are both registered with the activity's AutoDisposable delegate, which onDestroy
 * disposes.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import feed2.FeedLoader
import app.image.glide.ImageLoader2
import app.items.ItemList
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.ui.utils.DividerItemDecoration
import time.range.TimeRange
import app.view.UiUtils

/**
 //トレカ通知画面
 **/
class NoticeFriendsSelectActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NoticeFriendsSelectActivity::class.java)
        }

        /**
         * Tag of the filter dialog; onDialogClicked only acts on clicks carrying this tag.
         */
        private const val FILTER_DIALOG = "FILTER_DIALOG"
    }

    @Inject
    lateinit var cardCheckListStore: FeedLoader

    @Inject
    lateinit var eightImageLoader: ImageLoader2

    // 選択されたカードの数を表示するView
    private val selectedCountDelegate = lazy { findViewById<TextView>(R.id.selectedCount) }
    /**
     * These lazy lookups must not be read before setContentView in onCreate, and the first result
     * is cached.
     */
    private val selectedCount: TextView
            by selectedCountDelegate
    private val filterModeDelegate = lazy { findViewById<TextView>(R.id.filterMode) }
    private val filterMode: TextView
            by filterModeDelegate
    private val dropDownButtonDelegate = lazy { findViewById<View>(R.id.dropDownButton) }
    private val dropDownButton: View
            by dropDownButtonDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_notice_friends_select)

        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_notice_friend_select_title_string)

        val adapter = CardCheckListAdapter(cardCheckListStore, eightImageLoader)

        val recyclerView = findViewById<RecyclerView>(R.id.friendCheckListView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this, null, 14))

        addChild(adapter)

        // 選択カード数、フィルター条件に変更があったら表示を更新する
        val changes = cardCheckListStore.changes()
                .startWithItem(ItemList.Change.Unchanged)
        // startWithItem emits Unchanged first, so the count and filter label are filled in at once
        // instead of waiting for the first store change.
        val observer = LambdaObserver<ItemList.Change>({
            // ここで選択されたカードの数を出力する
            selectedCount.text = cardCheckListStore.selectedIds.size.toString()
            // フィルター条件を表示する
            filterMode.text = when (TimeRange.valueOf(cardCheckListStore.sharedPreferences.cardCheckListFilterMode)) {
                // The stored filter mode is read by name with TimeRange.valueOf, which throws
                // IllegalArgumentException for a name outside the enum.
                TimeRange.ALL -> getString(R.string.v8_activity_notice_friend_select_entire_period_string)
                TimeRange.ONE_YEAR -> getString(R.string.v8_activity_notice_friend_select_within_a_year_string)
            }
        }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        changes.subscribe(observer)
        // Registers the subscription with this activity's delegate, so dispose() in onDestroy ends
        // it.
        observer.autoDispose()

        //フィルター条件ボタンを押したらダイアログを開く
        dropDownButton.setOnClickListener {
            // ダイアログを表示
            val builder = AlertDialogFragment.Builder()
            // The items come from a string array, and its order must match the indices handled in
            // onDialogClicked.
            builder.itemsId = R.array.v8_activity_notice_friend_select_filter
            builder.build().show(supportFragmentManager, FILTER_DIALOG)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, checkboxSelectedMap: Boolean) {
        when (tag) {
            FILTER_DIALOG -> {
                when (which) {
                    // Index 0 selects ALL and 1 selects ONE_YEAR; any other index throws
                    // IllegalStateException.
                    0 -> cardCheckListStore.changeMode(TimeRange.ALL)
                    1 -> cardCheckListStore.changeMode(TimeRange.ONE_YEAR)
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    /**
     * Cancelling the dialog leaves the current filter mode as it is.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {
        // Do nothing
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button finishes this activity, and other items go to the superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
