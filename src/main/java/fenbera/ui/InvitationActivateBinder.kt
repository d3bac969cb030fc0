/*
 * Keeps a switch and a request-count text in step with the draft store's status, and attaches a
 * switch listener built from this binder. bind emits the current status first and then each
 * change; every emission sets both the switch and the count. The subscription belongs to the
 * delegate.
 */
package fenbera.ui

import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.dispatch.UpdateFenbeRaUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.upload.intent.CardScanActionLogger
import net.eightapp.R
import scan.ScanMode
import scan.FenbeRaDraftStore

class InvitationActivateBinder private constructor(
        val cardScanType: ScanMode,
        val statusStore: FenbeRaDraftStore,
        val useCase: UpdateFenbeRaUseCase,
        val actionLogger: CardScanActionLogger,
        private val disposables: AutoDisposeDelegate
) : AutoDisposable by disposables {
    constructor(
            cardScanType: ScanMode,
            statusStore: FenbeRaDraftStore,
            useCase: UpdateFenbeRaUseCase,
            actionLogger: CardScanActionLogger
    ) : this(cardScanType, statusStore, useCase, actionLogger, AutoDisposeDelegate())

    fun bind(view: View) {
        val requestCountView = view.findViewById<TextView>(R.id.request_count)
        val enableSwitch = view.findViewById<Switch>(R.id.request_enable_switch)
        // The current status is emitted first, then its updates
        val statuses = statusStore.observeChanges().startWithItem(statusStore.getValue())
        // One listener instance is shared by the first attachment and by every re-attachment after
        // a status update.
        val listener = FenbeRaSwitchListener(this)
        val observer = statuses.subscribe { status ->
            enableSwitch.setOnCheckedChangeListener(null)
            // The listener is detached around this assignment, so setting the checked state from
            // the store does not fire the listener and feed the change back.
            enableSwitch.isChecked = status.isSwitchActive
            enableSwitch.setOnCheckedChangeListener(listener)
            // The count shown is read from the store's current state, not from the emitted status.
            requestCountView.text = statusStore.getValue().count.toString()
        }
        disposables.add(observer)
        enableSwitch.setOnCheckedChangeListener(listener)
    }
}
