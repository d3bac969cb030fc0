package net.dorviria.component.main.ui.premiumPromote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import net.eightapp.R

/**
 * Welcomes the user who has just become premium (PremiumPromoteActivity shows it after the
 * contract is confirmed). Its close button dismisses it and tells the screen, which then finishes.
 */
class PremiumWelcomeDialogFragment : DialogFragment() {

    /** Implemented by the screen that shows the dialog. */
    interface PremiumWelcomeDialogCallback {
        fun onDialogClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_fragment_premium_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.premium_welcome_close).setOnClickListener { handleCloseClick(this, it) }
    }

    companion object {
        /** The close button: dismisses the dialog and lets the hosting screen go on. */
        @JvmStatic
        fun handleCloseClick(fragment: PremiumWelcomeDialogFragment, view: View) {
            fragment.dismiss()
            (fragment.activity as? PremiumWelcomeDialogCallback)?.onDialogClosed()
        }
    }
}
