/*
 * Shows a tooltip in a borderless, transparent, full-screen dialog that closes when the user taps
 * anywhere in it. onCreateDialog builds the window and sends root-view taps to the injected
 * binder's actions. This fragment's deleteDialog fades the tooltip out before dismissing, and
 * onDestroy disposes what addChild registered.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.eightapp.R
import fenbera.ui.ActionsBinder

/**
 * Full-screen transparent dialog that shows the image memo tooltip.
 * Tapping the tooltip fades it out and dismisses the dialog.
 */
class ZalmeVoTooltipDialogFragment : DaggerDialogFragment(), ActionsBinder.DeleteDialogActions, AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var binder: ActionsBinder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireActivity()).apply {
        // The window feature must be requested before setContentView, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_imaeg_memo_tooltip_dialog)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Dim-behind is enabled but with zero dim, so nothing behind the dialog darkens.
            attributes?.dimAmount = 0f
            // Filling the screen lets taps anywhere on the root view reach the click listener.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        val view = findViewById<ViewGroup>(R.id.tooltip_root_view)
        val tooltip = view.findViewById<View>(R.id.tooltip)
        view.setOnClickListener { binder.actions.deleteDialog(tooltip) }
        // Registers the binder with the AutoDisposable delegate that onDestroy disposes.
        addChild(binder)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling is ignored; the tooltip only closes through its click handler.
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun deleteDialog(tooltip: View) {
        // The dialog is dismissed only after the 300 ms fade ends.
        tooltip.animate().setDuration(300).alpha(0f).withEndAction {
            tooltip.visibility = View.GONE
            dismiss()
        }
    }
}
