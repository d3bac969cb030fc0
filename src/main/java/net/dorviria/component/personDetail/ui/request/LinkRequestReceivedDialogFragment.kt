package net.dorviria.component.personDetail.ui.request

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.eightapp.R

/**
 * Shows the comment a person sent with the link (connection) request the user received; the
 * request itself is answered from the person detail header. The close button dismisses it.
 */
class LinkRequestReceivedDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_link_request_received_layout, null)
        view.findViewById<TextView>(R.id.comment).text = requireArguments().getString(ARG_COMMENT).orEmpty()
        view.findViewById<View>(R.id.close_button).setOnClickListener { handleDeclineClick(this, it) }
        return Dialog(requireContext()).apply { setContentView(view) }
    }

    companion object {
        private const val ARG_COMMENT = "ARG_COMMENT"
        private const val TAG = "LinkRequestReceivedDialogFragment"

        fun show(fragmentManager: FragmentManager, comment: String) {
            LinkRequestReceivedDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_COMMENT, comment) }
            }.show(fragmentManager, TAG)
        }

        /** The close button: the user leaves the request unanswered for now. */
        @JvmStatic
        fun handleDeclineClick(fragment: LinkRequestReceivedDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
