/*
 * Builds a title-less dialog with a transparent window that shows the layout's progress view and
 * the message given to newInstance. Key events are swallowed, outside touches are ignored and
 * isCancelable returns false, so the dialog stays until it is dismissed in code.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.eightapp.R
import app.view.TextViewHelper

/** 画面全体を透過表示し、プログレス表示 */
class FullScreenProgressDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity()).also { dialog ->
            val window = dialog.window!!
            // Must run before setContentView; requesting a window feature after content is added
            // throws.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialog.setContentView(R.layout.dialog_fragment_full_screen_progress)
            TextViewHelper.setTextOrHide(dialog.findViewById<TextView>(R.id.message), arguments!!.message)
            // Returning true consumes every key event, including back.
            dialog.setOnKeyListener { _, _, _ -> true }
            dialog.setCanceledOnTouchOutside(false)
        }

    override fun isCancelable(): Boolean = false

    /**
     * Reads with !!, so the fragment must be created through newInstance; without the KEY_MESSAGE
     * argument onCreateDialog throws.
     */
    private var Bundle.message: String
        get() = getString(KEY_MESSAGE)!!
        set(value) = putString(KEY_MESSAGE, value)

    companion object {
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(message: String): FullScreenProgressDialogFragment =
            FullScreenProgressDialogFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.message = message
                }
            }
    }
}
