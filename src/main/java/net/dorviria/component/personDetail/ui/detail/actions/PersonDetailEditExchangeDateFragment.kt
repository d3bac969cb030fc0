/*
 * Shows a date-picker dialog for changing a person's exchange date and sends the picked date to
 * UpdateExchangeDateUseCase. onCreate subscribes to the use case before the dialog exists. A
 * FutureDateException shows a toast and is marked handled, and any finished event dismisses the
 * dialog. onCreateDialog builds the dialog from the DATE and IS_LINKED arguments. The positive
 * button only starts the update, so closing depends on the finished-event subscription.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import dagger.android.support.DaggerDialogFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindToLifecycle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.showToast
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase
import net.dorviria.domain.person.PersonId
import reactive.observeEvents
import reactive.filterError
import reactive.isFinished
import app.dispatch5.ProgressType
import app.view.setVisibleOrGone

class PersonDetailEditExchangeDateFragment : DaggerDialogFragment(), AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var personId: PersonId

    @Inject
    lateinit var updateExchangeDateUseCase: UpdateExchangeDateUseCase

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only FutureDateException errors are consumed here; setting handled to true marks them as
        // dealt with, while other errors are left untouched.
        updateExchangeDateUseCase.observeEvents()
                .filterError()
                .toObservable()
                .bindToLifecycle(this)
                .subscribe({ error ->
                    when (error.throwable) {
                        is UpdateExchangeDateUseCase.FutureDateException -> {
                            requireContext()?.let {
                                showToast(it, it.getString(R.string.people_details_card_date_eightuser_exchange_date_error_guide_dialog), 8, Handler(Looper.getMainLooper()))
                            }
                            error.handled = true
                        }
                        else -> {
                            // NOP
                        }
                    }
                })
                .autoDispose()

        // Any event accepted by isFinished closes the dialog, because the positive button itself
        // never dismisses it.
        updateExchangeDateUseCase.observeEvents()
                .filter { it.isFinished() }
                .subscribe {
                    dismiss()
                }
                .autoDispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments fail with IllegalArgumentException, and a missing or non-Date DATE
        // entry makes the cast throw.
        val args = arguments ?: throw IllegalArgumentException()
        val date = args.getSerializable(DATE) as Date
        val isLinked = args.getBoolean(IS_LINKED)

        val calendar = Calendar.getInstance(Locale.US).apply { time = date }
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_date_picker_layout, null)
        val headerLayout = layout.findViewById<View>(R.id.dialog_edit_exchange_date_header_layout)
        // A linked person gets the header layout and no title text; an unlinked person gets only
        // the title text.
        headerLayout.setVisibleOrGone(isLinked)
        val titleText = layout.findViewById<View>(R.id.dialog_edit_exchange_date_title_text)
        titleText.setVisibleOrGone(!isLinked)
        val datePicker = layout.findViewById<DatePicker>(R.id.datePicker)
        // Calendar and DatePicker both count months from zero, so January is 0 in each and the
        // month passes through unchanged; with a null listener, the picker is read only on click.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
        val dialog = AlertDialog.Builder(requireActivity())
                .setIcon(0)
                .setPositiveButton(R.string.common_action_done, null)
                .setView(layout)
                .create()
        dialog.setOnShowListener {
            // Replaces the default listener so the dialog stays open until the update finishes
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // set(year, month, day) changes only the date fields, so hour, minute, second and
                // millisecond keep the values from the moment of the click.
                val calendar = Calendar.getInstance(Locale.US).apply {
                    set(
                        datePicker.year,
                        datePicker.month,
                        datePicker.dayOfMonth
                    )
                }
                val date = calendar.time

                // Each click starts a new update while the dialog stays open.
                updateExchangeDateUseCase.executeWithProgress(personId, date, ProgressType.DELAYED)
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling triggers no action
    }

    companion object {

        /**
         * Keys of the argument bundle read in onCreateDialog.
         */
        private const val DATE: String = "DATE"
        private const val IS_LINKED: String = "IS_LINKED"
    }
}
