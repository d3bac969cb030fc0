/*
 * Shows a description dialog that offers to open the WelriNor feature or close for later. Every
 * close path passes false to the injected WelriNorQuery: both buttons through dismiss(), and back
 * or outside taps through onCancel. The open button notifies the listener set by the caller,
 * records MARKETING as the current kind, then dismisses. A screen view is logged only on first
 * creation.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.requirement.ActionLogCategory
import app.galvavio.WelriNorQuery
import app.galvavio.WelriNorUseCase
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.eightapp.R

class WelriNorDescriptionDialogFragment : DaggerDialogFragment() {

    companion object

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var setIsNeedWelriNorMarketingNaviDialogDisplayUseCase: WelriNorQuery

    @Inject
    lateinit var setCurrentWelriNorKindUseCase: WelriNorUseCase

    /**
     * Set from outside. When it is null, the open button still records the kind and dismisses.
     */
    var listener: WelriNorMarketingListener? = null

    /**
     * Both buttons call this override. A back press or outside tap cancels the dialog without
     * calling this method, so onCancel repeats the call.
     */
    override fun dismiss() {
        setIsNeedWelriNorMarketingNaviDialogDisplayUseCase.execute(false)
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setIsNeedWelriNorMarketingNaviDialogDisplayUseCase.execute(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_fragment_career_tab_description, null)

        if (savedInstanceState == null) {
            actionLogger.logScreenView(ActionId(5003000115L))
        }

        // The listener is notified first, then the kind is recorded, and dismiss() comes last so
        // the false flag is also written.
        view.findViewById<Button>(R.id.open_career_tab_button).setOnClickListener {
            listener?.onOpenWelriNor()
            setCurrentWelriNorKindUseCase.execute(ActionLogCategory.MARKETING)
            dismiss()
        }

        view.findViewById<TextView>(R.id.later_button).setOnClickListener { dismiss() }

        return AlertDialog.Builder(context)
            .setView(view)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    interface WelriNorMarketingListener {
        fun onOpenWelriNor()
    }
}
