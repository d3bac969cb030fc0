package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.actionlog.ActionLogger
import app.company4.CompanyFollowSync
import app.dispatch5.UseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import net.dorviria.domain.company.CompanyId
import net.eightapp.R
import reactive.isFinished
import reactive.observeEvents

/**
 * Confirms creating the company account of the viewer's company (shown by
 * CreateCompanyAccountStep1Activity, whose companyId its injector reads). "Create" sends the request
 * (createCompanyAccountUseCase: POST /company_account.json); while it runs the buttons are disabled
 * and a progress indicator shows; once it succeeds the dialog closes and so does the step-1 screen.
 * "Cancel" closes the dialog.
 */
class CreateCompanyAccountDialogFragment :
    DaggerDialogFragment(),
    AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var createCompanyAccountUseCase: CompanyFollowSync

    @Inject
    lateinit var companyId: CompanyId

    @Inject
    lateinit var actionLogger: ActionLogger

    private lateinit var contentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_create_company_account, null)
        contentView.findViewById<View>(R.id.create).setOnClickListener {
            createCompanyAccountUseCase.executeWithProgress(companyId)
        }
        contentView.findViewById<View>(R.id.cancel).setOnClickListener { onCancelClicked(this, it) }
        createCompanyAccountUseCase.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                onProgressChanged(this, !event.isFinished())
                if (event is UseCase.UseCaseEvent.Success<*> && isCompleteSignal(true)) markComplete(this, event)
            }
            .autoDispose()
        return AlertDialog.Builder(requireContext())
            .setView(contentView)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        /** While the request runs the buttons are disabled, the progress shows and back does not close the dialog. */
        @JvmStatic
        fun onProgressChanged(fragment: CreateCompanyAccountDialogFragment, inProgress: Boolean) {
            fragment.isCancelable = !inProgress
            fragment.contentView.findViewById<View>(R.id.progress).visibility = if (inProgress) View.VISIBLE else View.GONE
            fragment.contentView.findViewById<View>(R.id.create).isEnabled = !inProgress
            fragment.contentView.findViewById<View>(R.id.cancel).isEnabled = !inProgress
        }

        @JvmStatic
        fun onCancelClicked(fragment: CreateCompanyAccountDialogFragment, view: View) {
            fragment.dismiss()
        }

        /** The account was created: the dialog and the step-1 screen close. */
        @JvmStatic
        fun markComplete(fragment: CreateCompanyAccountDialogFragment, event: UseCase.UseCaseEvent.Success<*>) {
            fragment.dismiss()
            fragment.activity?.finish()
        }

        /** A completion signal counts only when it is true. */
        @JvmStatic
        fun isCompleteSignal(complete: Boolean): Boolean = complete
    }
}
