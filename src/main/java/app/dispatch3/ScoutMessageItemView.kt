/*
 * Binds one settings row that shows the current scout message choice and opens its settings when
 * tapped. The click listener calls openScoutMessageSetting, and a subscription to the state source
 * puts the matching text into the value view.
 */
package app.dispatch3

import android.view.View
import android.widget.TextView
import app.velroren.RequirementResponse
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import app.webview.ValueSource

class ScoutMessageItemView(
    private val view: View,
    receiveScoutMessageStateStore: ValueSource<RequirementResponse>,
    private val actions: ScoutMessageActions
) : AutoDisposable by AutoDisposeDelegate() {

    interface ScoutMessageActions {
        fun openScoutMessageSetting()
    }

    val valueView: TextView by lazy {
        view.findViewById<TextView>(R.id.scout_message_item_value)
    }

    init {
        // イベントの定義
        view.findViewById<View>(R.id.scout_message_item).setOnClickListener {
            actions.openScoutMessageSetting()
        }

        // State 変化の監視
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<RequirementResponse>(
            { state ->
                when (state) {
                    RequirementResponse.RECEIVE -> valueView.setText(R.string.scout_message_setting_receive)
                    RequirementResponse.REJECT -> valueView.setText(R.string.scout_message_setting_reject)
                    // UNKNOWN clears the text, so the label of the previous choice does not stay
                    // visible.
                    RequirementResponse.UNKNOWN -> valueView.setText(null)
                }
            },
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        // Subscribed once, in init. Every value the source emits updates the label. The observer
        // has no error handler, so a stream error reaches RxJava's global error hook.
        receiveScoutMessageStateStore.observeChanges().subscribe(observer)
        observer.autoDispose()
    }
}
