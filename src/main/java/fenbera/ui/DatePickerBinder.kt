package fenbera.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.deeplink.DateFormatter
import app.upload.intent.CardScanActionLogger
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.eightapp.R
import scan.DateStore
import scan.ScanMode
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
        val observer = dates.subscribe { pickedDateView.text = DateFormatter.format(it, context) }
        // Registered so disposing this binder stops updates to the picked-date view.
        disposables.add(observer)

        // Tapping the picked date logs the tap and opens the date picker on the stored date.
        pickedDateView.setOnClickListener {
            // Each scan mode is paired with its own action-log id; both quick modes share one id.
            val actionId = when (actionLogger.cardScanType) {
                ScanMode.QUICK, ScanMode.QUICK_INTERNATIONAL -> 999008004
                ScanMode.SEQUENTIAL -> 999010004
            }
            actionLogger.logIntCode(actionId)
            // The tag "exchange_date" identifies this dialog inside the fragment manager.
            DatePickerDialogFragment.newInstance(store.getValue()).show(fragmentManager, "exchange_date")
        }
    }
}
