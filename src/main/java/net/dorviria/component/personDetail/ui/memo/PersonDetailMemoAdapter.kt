/*
 * Shows a person's memos as a RecyclerView list, reading each row from PersonDetailStore and
 * re-rendering whenever the store emits a change. The store subscription is made when the adapter
 * is built and lives in a private AutoDisposeDelegate, which the AutoDisposable overrides forward
 * to, so whoever owns the adapter ends it with dispose(). Only rows whose memo has at least one
 * image respond to a tap, which opens MemoDetailFragment through launchEditPersonDetailMemo.
 */
package net.dorviria.component.personDetail.ui.memo

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DateFormatter
import app.dispatch2.ZalmeVoThumbnailBinder
import app.dispatch2.PersonDetailParams
import app.items.adapterChanges
import app.person.detail2.PersonDetailStore
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.ViewUtils
import net.dorviria.domain.memo.MemoId
import net.eightapp.R

class PersonDetailMemoAdapter(
    private val memos: PersonDetailStore,
    private val memoActions: PersonDetailParams)
    : RecyclerView.Adapter<PersonDetailMemoItemViewHolder>(), AutoDisposable {

    /**
     * Holds the store subscription; every add and dispose override forwards here.
     */
    private val disposables = AutoDisposeDelegate()

    init {
        with(disposables) {
            // Subscribed once, at construction, so the list follows the store until dispose() is
            // called.
            memos.changes().subscribe(this@PersonDetailMemoAdapter.adapterChanges()).autoDispose()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = PersonDetailMemoItemViewHolder(viewGroup)

    override fun getItemCount() = memos.size

    override fun onBindViewHolder(viewHolder: PersonDetailMemoItemViewHolder, position: Int) {
        // Positions run from 0 to memos.size - 1, because getItemCount reports memos.size.
        val memo = memos[position]
        val imageView = viewHolder.imageView
        val empty = memo.imageMemos.isEmpty()

        // Set again on every bind because holders are recycled; the lambda uses the memo and the
        // empty flag from this bind.
        viewHolder.itemView.setOnClickListener {
            if (!empty) {
                memoActions.launchEditPersonDetailMemo(memo.memoId, memo.text)
            }
        }
        viewHolder.memoText.text = memo.text
        viewHolder.updatedAt.text = DateFormatter.format(memo.updatedAt, memoActions.context)

        // Visibility is set in both branches so a recycled holder never keeps the previous row's
        // image.
        if (empty) {
            ViewUtils.setVisible(imageView, false)
        } else {
            // Only the first image is shown: a memo with three images shows imageMemos[0].
            val zalmeVo = memo.imageMemos[0]
            ViewUtils.setVisible(imageView, true)
            ViewUtils.setupThumbnail(imageView, ZalmeVoThumbnailBinder(imageView, memoActions, zalmeVo))
        }
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
}

/**
 * Opens the memo's detail (image and text, with edit and delete) over the person detail
 * screen's container, on the back stack so Back returns to the memo list. The text is not
 * passed on: the detail reads the memo by its id.
 */
private fun PersonDetailParams.launchEditPersonDetailMemo(memoId: MemoId, @Suppress("UNUSED_PARAMETER") text: String) {
    // The detail fragment reads its memo id from the arguments under this key.
    val fragment = MemoDetailFragment().apply {
        arguments = Bundle().apply { putParcelable("RECEIVE_KEY_MEMO_ID", memoId) }
    }
    personDetailActions.fragmentManager().beginTransaction()
        .add(R.id.container, fragment)
        .addToBackStack(null)
        .commit()
}
