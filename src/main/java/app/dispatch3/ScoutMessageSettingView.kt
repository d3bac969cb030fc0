/*
 * Binds the two options, receive and reject, to a scout message state source. Taps call the
 * matching action, and each emitted state sets the selected flag on at most one of the two views.
 */
package app.dispatch3

import android.view.View
import android.widget.TextView
import app.velroren.RequirementResponse
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import app.webview.ValueSource

class ScoutMessageSettingView(
    private val view: View,
    scoutMessageStateStore: ValueSource<RequirementResponse>,
    private val actions: ScoutMessageSettingActions
) : AutoDisposable by AutoDisposeDelegate() {

    interface ScoutMessageSettingActions {
        fun receive()
        fun reject()
    }

    val receiveView: TextView by lazy {
        view.findViewById<TextView>(R.id.scout_message_setting_item_receive)
    }

    val rejectView: TextView by lazy {
        view.findViewById<TextView>(R.id.scout_message_setting_item_reject)
    }

    init {
        // Using receiveView here runs its lazy lookup during construction, so both views are found
        // when the object is created.
        receiveView.setOnClickListener {
            actions.receive()
        }
        rejectView.setOnClickListener {
            actions.reject()
        }

        // Both flags are recomputed for every value. For example, RECEIVE selects receive and
        // deselects reject, while UNKNOWN clears both.
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<RequirementResponse>(
            { state ->
                receiveView.isSelected = state == RequirementResponse.RECEIVE
                rejectView.isSelected = state == RequirementResponse.REJECT
            },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        scoutMessageStateStore.observeChanges().subscribe(observer)
        observer.autoDispose()
    }
}
