package net.dorviria.component.onair.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.eightapp.R

/**
 * Shown on the event detail screen when it is opened for an event that has ended
 * (EventDetailViewType.ShowEventEnded, from the event-ended notification): tells the user the
 * event is over and names the tag created for it (argument RECEIVE_KEY_TAG_NAME). The close
 * button dismisses it.
 */
class EventEndedDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_event_ended, null)
        val tagName = requireArguments().getString(RECEIVE_KEY_TAG_NAME).orEmpty()
        layout.findViewById<TextView>(R.id.message).text =
            getString(R.string.on_air_event_ended_dialog_message, tagName)
        layout.findViewById<View>(R.id.close_button).setOnClickListener { dismissOnClick(this, it) }

        return AlertDialog.Builder(requireActivity())
            .setView(layout)
            .create()
    }

    companion object {
        const val RECEIVE_KEY_TAG_NAME = "RECEIVE_KEY_TAG_NAME"

        /** The close button. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dismissOnClick(fragment: EventEndedDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
