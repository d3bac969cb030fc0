/*
 * Shows a dialog after an event has been created. Its share button opens the event detail screen
 * for the EventId passed in the arguments and then dismisses the dialog. The fragment mixes in the
 * auto-dispose delegate and calls dispose in onDestroyView.
 */
package net.dorviria.component.onair.ui.entry

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import app.navigation3.NavigationIntents as ActivityIntentResolver
import app.rx.dispatch.AutoDisposable as Disposable
import app.rx.dispatch.AutoDisposeDelegate as DisposableDelegate
import base.app.util.requireNotNull

import com.google.android.material.button.MaterialButton

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.domain.onAir.EventId

class CreatedEventDialogFragment : DaggerDialogFragment(), Disposable by DisposableDelegate() {
    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    /**
     * Read lazily, so a missing argument only surfaces on the first share click, not when the
     * dialog opens.
     */
    internal val eventId: EventId by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<EventId>(RECEIVE_KEY_EVENT_ID).requireNotNull()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_created_event, null)
        // With cancelling turned off, back presses and outside touches do not close the dialog; in
        // this code, only the share button's dismiss does.
        isCancelable = false

        layout.findViewById<MaterialButton>(R.id.share_button)
            .setOnClickListener {
                startActivity(
                    activityIntentResolver.eventDetailIntents.eventDetail(eventId)
                )
                dismiss()
            }

        return AlertDialog.Builder(requireActivity())
            .setView(layout)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    companion object {
        const val RECEIVE_KEY_EVENT_ID = "RECEIVE_KEY_EVENT_ID"
    }
}
