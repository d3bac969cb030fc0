package net.dorviria.component.onair.ui.entry

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.actionlog.ActionLogger
import app.di.factory.ViewingUrlLoader
import app.dispatch5.ProgressType
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import base.app.ui.onair.event.entry.EventEntryInfoBinder
import callback3.ExchangeListener
import callback3.ExchangeListenerHolder
import dagger.android.support.DaggerDialogFragment
import event.info.EventEntryInfo
import event.info.EventEntryInfoHolder
import javax.inject.Inject
import net.dorviria.component.onair.ui.report.openUrl
import net.dorviria.domain.onAir.EventId
import net.eightapp.R
import reactive.filterSuccess
import reactive.observeEvents

/**
 * Entering an event that is on air (EventDetailActivity.showEventEntry): shows the viewing URL and,
 * when the event has one, its privacy policy to agree to; the enter button marks the user as
 * attending the event, then opens the viewing URL and closes the dialog.
 */
class EventEntryDialogFragment : DaggerDialogFragment(), AutoDisposable by AutoDisposeDelegate(), ExchangeListener {

    @Inject
    lateinit var eventEntryInfoStore: EventEntryInfoHolder

    /** Holds the listener the enter button reports to (this dialog). */
    @Inject
    lateinit var eventEntryInfoBinder: ExchangeListenerHolder

    @Inject
    lateinit var eventEntryActions: ExchangeListener

    @Inject
    lateinit var attendEventUseCase: ViewingUrlLoader

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * The event to enter, from the arguments. The injection module reads it (as the compiled
     * getter of an internal property of the onair module) to load the entry info.
     */
    @get:JvmName("getEventId\$component_onair_eightRelease")
    val eventId: EventId by lazy { requireArguments().getParcelable<EventId>(KEY_EVENT_ID)!! }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_event_entry, null)

        // Once attending is recorded, the use case hands back the viewing URL to open.
        attendEventUseCase.observeEvents()
            .filterSuccess()
            .toObservable()
            .subscribe { event ->
                context?.let { openUrl(it, event.result as String) }
                dismiss()
            }
            .autoDispose()

        eventEntryInfoStore.observeChanges()
            .subscribe { bindEventEntryInfo(this, layout, it) }
            .autoDispose()

        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle)
            .setView(layout)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    /** The enter button: records attending [eventId], then the success above opens [passcode]. */
    override fun exchangeAndEnter(passcode: String) {
        attendEventUseCase.executeWithProgress(eventId, passcode, ProgressType.DELAYED)
    }

    companion object {
        const val KEY_EVENT_ID = "KEY_EVENT_ID"

        /**
         * Shows [info] in [layout]: the viewing URL, the privacy policy (only when there is one,
         * with its links clickable) and the enter button's label, which asks for consent when a
         * policy is shown.
         */
        @JvmStatic
        fun bindEventEntryInfo(fragment: EventEntryDialogFragment, layout: View, info: EventEntryInfo) =
            EventEntryInfoBinder(fragment.eventEntryInfoBinder.listener).bind(layout, info)
    }
}
