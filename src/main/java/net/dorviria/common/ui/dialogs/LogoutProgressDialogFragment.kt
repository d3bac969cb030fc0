package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.eightapp.R

/**
 * The spinner shown while a logout runs; it cannot be cancelled, and the caller dismisses it (found
 * by its tag) when the logout ends.
 */
class LogoutProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A forced logout (the session ended elsewhere) says so; a chosen one just says it is logging out.
        val isForced = arguments?.getBoolean(KEY_IS_FORCED) ?: false
        return ProgressDialog(requireActivity()).apply {
            setMessage(getString(if (isForced) R.string.logout_progress_forced_message else R.string.logout_progress_message))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
    }

    companion object {
        private const val KEY_IS_FORCED = "KEY_IS_FORCED"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, tag: String, isForced: Boolean) {
            // One at a time: a dialog already shown under this tag stays.
            if (fragmentManager.findFragmentByTag(tag) != null) return
            LogoutProgressDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_IS_FORCED, isForced) }
            }.show(fragmentManager, tag)
        }
    }
}
