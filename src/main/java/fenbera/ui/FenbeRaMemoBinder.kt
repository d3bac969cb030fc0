/*
 * Shows the scan's memo text, or a placeholder when the memo is empty, and opens a memo screen
 * when the memo area is tapped. bindView sets the first layout from the store's current value,
 * then subscribes to its changes, which redraw both views through showMemo. openMemoScreen reads
 * the value when the tap happens and chooses between adding a memo and editing a draft of the
 * existing text. The subscription belongs to the delegate, so disposal ends the updates.
 */
package fenbera.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.upload.intent.CardScanActionLogger
import net.dorviria.domain.memo.MemoDraft
import net.eightapp.R
import scan.ScanMode
import scan.TextSetting

class FenbeRaMemoBinder private constructor(
        private val cardScanType: ScanMode,
        private val activityIntentResolver: NavigationIntents,
        private val store: TextSetting,
        private val activity: AppCompatActivity,
        private val actionLogger: CardScanActionLogger,
        private val disposables: AutoDisposeDelegate
) : AutoDisposable by disposables {
    constructor(
            cardScanType: ScanMode,
            activityIntentResolver: NavigationIntents,
            store: TextSetting,
            activity: AppCompatActivity,
            actionLogger: CardScanActionLogger
    ) : this(cardScanType, activityIntentResolver, store, activity, actionLogger, AutoDisposeDelegate())

    fun bindView(view: View) {
        val memoUpdates = store.observeChanges()
        // Each change redraws through showMemo, which looks both views up by id inside the bound
        // view on every emission.
        val observer = memoUpdates.subscribe { memo -> showMemo(view, memo) }
        disposables.add(observer)

        val memo = view.findViewById<TextView>(R.id.memo_description)
        val memoPlaceholder = view.findViewById<TextView>(R.id.memo_description_placeholder)
        // The empty-or-not check reads the value once at bind time for the initial layout; each
        // click checks the current value again.
        if (store.getValue().isEmpty()) {
            memo.visibility = View.GONE
            memoPlaceholder.visibility = View.VISIBLE

            // With no memo the whole area opens the memo add screen; with a memo it opens the
            // memo draft editor.
            view.findViewById<ConstraintLayout>(R.id.memo_area)
                    .setOnClickListener { openMemoScreen() }
        } else {
            memo.visibility = View.VISIBLE
            memoPlaceholder.visibility = View.GONE

            memo.text = store.getValue()
            view.findViewById<ConstraintLayout>(R.id.memo_area)
                    .setOnClickListener { openMemoScreen() }
        }
    }

    private fun openMemoScreen() {
        if (store.getValue().isEmpty()) {
            activity.startActivity(activityIntentResolver.memoIntents.getMemoAddIntent(cardScanType))
        } else {
            // Each edit gets a new random UUID and the current text, with an empty list as its
            // third argument.
            val draft = MemoDraft(java.util.UUID.randomUUID(), store.getValue(), emptyList())
            activity.startActivity(activityIntentResolver.memoIntents.getMemoDraftEditIntent(draft, cardScanType))
        }
    }

    /** Shows an updated memo, or the placeholder when it was cleared. */
    private fun showMemo(view: View, memo: String) {
        view.findViewById<TextView>(R.id.memo_description).apply {
            text = memo
            visibility = if (memo.isEmpty()) View.GONE else View.VISIBLE
        }
        // The placeholder is always the inverse of the memo view: an empty string shows only the
        // placeholder, and any other text shows only the memo.
        view.findViewById<TextView>(R.id.memo_description_placeholder).visibility =
                if (memo.isEmpty()) View.VISIBLE else View.GONE
    }
}
