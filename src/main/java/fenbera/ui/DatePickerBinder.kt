package fenbera.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.callbacks2.DispatchingCallback
import app.clicklisteners.SecondaryClickDispatcher
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.upload.intent.CardScanActionLogger
import net.eightapp.R
import scan.DateStore
import java.util.Date

/**
 * The delegate is injectable through the private constructor; the public one creates a fresh
 * delegate.
 */
class DatePickerBinder private constructor(
        private val context: Context,
        private val fragmentManager: FragmentManager,
        private val store: DateStore,
        private val actionLogger: CardScanActionLogger,
        private val disposables: AutoDisposeDelegate
) : AutoDisposable by disposables {
    constructor(
            context: Context,
            fragmentManager: FragmentManager,
            store: DateStore,
            actionLogger: CardScanActionLogger
    ) : this(context, fragmentManager, store, actionLogger, AutoDisposeDelegate())

    fun bindView(view: View) {
        val pickedDateView = view.findViewById<TextView>(R.id.picked_date)
        // The current date is emitted first, then the stored values
        val dates = store.observeChanges().startWithItem(Date())
        val observer = dates.subscribe(DispatchingCallback(pickedDateView, this, 6))
        // Registered so disposing this binder stops updates to the picked-date view.
        disposables.add(observer)

        // Tapping the picked date routes to handler 23 of this binder.
        pickedDateView.setOnClickListener(SecondaryClickDispatcher(this, 23))
    }
}
