package app.mention

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.common.ui.views.MentionableEditText
import supply.Supplier

/**
 * Keeps whether the comment input (the soft keyboard over the comment field) is open in the
 * screen's [repository], so the screen can save it and reopen the input after recreation.
 */
class CommentInputStateStore(
    val activity: Activity,
    val repository: CommentInputStateRepository,
    private val editTextProvider: Supplier<MentionableEditText>
) {

    /** The screen holding the state; it saves and restores the flag itself. */
    interface CommentInputStateRepository {
        var commentInputState: Boolean
    }

    /**
     * Emits on every layout of the content view's first child whether the keyboard covers part of
     * the window; the layout listener is removed when the subscription is disposed.
     */
    fun observeKeyboardShown(): Observable<Boolean> = Observable.create { emitter ->
        val rootView = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            rootView.getWindowVisibleDisplayFrame(frame)
            val screenHeight = rootView.rootView.height
            emitter.onNext(screenHeight - frame.bottom > screenHeight * KEYBOARD_MIN_RATIO)
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        emitter.setCancellable { rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    /** Writes each change of the keyboard state into the repository. */
    fun bindCommentInputState(): Disposable = observeKeyboardShown()
        .distinctUntilChanged()
        .subscribe { repository.commentInputState = it }

    /** Focuses the comment field and opens the keyboard over it. */
    fun showCommentInput() {
        val editText = editTextProvider.get()
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        repository.commentInputState = true
    }

    companion object {
        /** A keyboard takes more than this share of the screen height. */
        private const val KEYBOARD_MIN_RATIO = 0.15
    }
}
