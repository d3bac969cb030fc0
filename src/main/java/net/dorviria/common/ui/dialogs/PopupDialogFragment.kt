package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows one layout; tapping the view with the given button id runs the click
 * action and closes the dialog.
 */
class PopupDialogFragment : DialogFragment() {

    /**
     * Held in memory only: after the fragment is re-created by the system the button just closes
     * the dialog.
     */
    private var onButtonClick: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val view = LayoutInflater.from(requireContext()).inflate(args.getInt(KEY_LAYOUT_ID), null, false)
        view.findViewById<android.view.View>(args.getInt(KEY_BUTTON_ID))?.setOnClickListener {
            onButtonClick()
            dismiss()
        }
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
    }

    companion object {
        private const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"
        private const val KEY_BUTTON_ID = "KEY_BUTTON_ID"

        fun create(
            @LayoutRes layoutId: Int,
            @IdRes buttonId: Int,
            onButtonClick: () -> Unit,
        ): PopupDialogFragment = PopupDialogFragment().apply {
            arguments = bundleOf(KEY_LAYOUT_ID to layoutId, KEY_BUTTON_ID to buttonId)
            this.onButtonClick = onButtonClick
        }
    }
}
