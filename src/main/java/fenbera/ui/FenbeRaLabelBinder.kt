package fenbera.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.chat3.ActionConsumer
import app.clicklisteners2.ViewClickHandler
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.search.badge.ClickRouter
import net.eightapp.R
import scan.ScanMode
import scan.StringStore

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

    /**
     * Unlike the other binders, labels are not seeded, so the views show nothing until the store
     * emits.
     */
    fun bind(view: View) {
        val labelPlaceholder = view.findViewById<TextView>(R.id.label_name_placeholder)
        val labelList = view.findViewById<TextView>(R.id.label_name_list)
        val labels = store.observeChanges()
        val observer = labels.subscribe(ActionConsumer(labelPlaceholder, labelList, 9))
        disposables.add(observer)
        // The placeholder and the list use different click routes, 1 and 24, though both open from
        // this binder.
        labelPlaceholder.setOnClickListener(ViewClickHandler(this, 1))
        labelList.setOnClickListener(ClickRouter(this, 24))
    }
}
