/*
 * Shows the scan's label text in a view, and opens the label attach screen for this binder's scan
 * type when that text or its placeholder is tapped. bind subscribes to the string store's changes
 * and switches between placeholder and list on each emitted title. The subscription is added to
 * the delegate, so disposing the binder ends the updates.
 */
package fenbera.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.setVisible
import net.dorviria.domain.label.LabelAttachTarget
import net.eightapp.R
import scan.ScanMode
import scan.StringStore

/**
 * The private constructor takes the delegate so that bind can add subscriptions to it; the public
 * constructor creates a new one.
 */
class FenbeRaLabelBinder private constructor(
    private val activity: AppCompatActivity,
    private val cardScanType: ScanMode,
    private val activityIntentResolver: NavigationIntents,
    private val store: StringStore,
    private val disposables: AutoDisposeDelegate
) : AutoDisposable by disposables {
    constructor(
        activity: AppCompatActivity,
        cardScanType: ScanMode,
        activityIntentResolver: NavigationIntents,
        store: StringStore
    ) : this(activity, cardScanType, activityIntentResolver, store, AutoDisposeDelegate())

    fun bind(view: View) {
        val labelPlaceholder = view.findViewById<TextView>(R.id.label_name_placeholder)
        val labelList = view.findViewById<TextView>(R.id.label_name_list)
        // Unlike the memo and invitation binders, no current value is read or prepended here, so
        // the views change only when the store emits.
        val labels = store.observeChanges()
        val observer = labels.subscribe { title ->
            // An empty title shows the placeholder instead of the list.
            if (title.isEmpty()) {
                labelPlaceholder.setVisible(true)
                labelList.setVisible(false)
            } else {
                labelPlaceholder.setVisible(false)
                labelList.setVisible(true)
                labelList.text = title
            }
        }
        disposables.add(observer)
        // The placeholder and the list both open the label attach screen for this binder's scan
        // type, read when the click happens.
        labelPlaceholder.setOnClickListener { openLabelAttach() }
        labelList.setOnClickListener { openLabelAttach() }
    }

    private fun openLabelAttach() {
        activity.startActivity(activityIntentResolver.skillIntents.attachLabelIntent(LabelAttachTarget.FenbeRa(cardScanType)))
    }
}
