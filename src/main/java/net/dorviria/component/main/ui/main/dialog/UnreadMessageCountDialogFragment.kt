package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.dorviria.domain.unreadMessage.UnreadMessage
import net.eightapp.R

/**
 * Tells the user how many message rooms are unread (shown from the home screen, argument
 * "KEY_UNREAD_MESSAGE"), with a button to open messages and one to leave it for later.
 */
class UnreadMessageCountDialogFragment : DialogFragment() {

    /** The hosting activity opens the message list when the user confirms. */
    interface ConfirmButtonListener {
        fun onClickConfirmButton()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fragment_unread_message_count, null)
        val message = requireArguments().getParcelable<UnreadMessage.Display>(KEY_UNREAD_MESSAGE)
        if (message != null) {
            view.findViewById<TextView>(R.id.unread_message_count_text).text = resources.getQuantityString(
                R.plurals.unread_message_count_dialog_message,
                message.roomCount,
                message.roomCount,
                message.displayCompany,
                message.displayName
            )
        }
        view.findViewById<View>(R.id.confirm_button).setOnClickListener { onConfirmButtonClick(this, it) }
        view.findViewById<View>(R.id.later_button).setOnClickListener { onLaterButtonClick(this, it) }
        // A transparent background keeps the rounded layout's own shape visible.
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
            .apply { window?.setBackgroundDrawableResource(R.color.transparent) }
    }

    companion object {
        private const val KEY_UNREAD_MESSAGE = "KEY_UNREAD_MESSAGE"

        @JvmStatic
        fun onConfirmButtonClick(fragment: UnreadMessageCountDialogFragment, view: View) {
            (fragment.activity as? ConfirmButtonListener)?.onClickConfirmButton()
            fragment.dismiss()
        }

        @JvmStatic
        fun onLaterButtonClick(fragment: UnreadMessageCountDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
