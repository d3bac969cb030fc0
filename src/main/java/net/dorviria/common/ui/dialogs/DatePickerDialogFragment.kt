/*
 * Wraps the platform DatePickerDialog in a DialogFragment and reports the outcome to whichever of
 * the target fragment or the host activity implements Callbacks. Factories store year, 0-based
 * month and day in the arguments. onCreateDialog reads them back, falling back to 1 January of the
 * current year, and wires the date-set, cancel-button and cancel paths to the callbacks.
 */
package net.dorviria.common.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.IntRange
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.eightapp.R

/**
 * OS 標準の DatePickerDialog を表示するダイアログ
 */
class DatePickerDialogFragment : DialogFragment() {
    interface Callbacks {
        fun onDatePickerDialogClicked(tag: String?, extras: Bundle?, which: Int)
        fun onDatePickerDialogCancelled(tag: String?, extras: Bundle?)
    }

    /**
     * Resolved in onCreateDialog, with the target fragment preferred over the activity; stays null
     * when neither implements Callbacks, and every report is then dropped.
     */
    private var callbacks: Callbacks? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callbacks?.onDatePickerDialogCancelled(tag, arguments)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        callbacks = targetFragment as? Callbacks ?: activity as? Callbacks
        val args = arguments
        val year = args?.getInt(YEAR, DEFAULT_YEAR)
            ?: DEFAULT_YEAR
        val month = args?.getInt(MONTH, DEFAULT_MONTH)
            ?: DEFAULT_MONTH
        val day = args?.getInt(DAY, DEFAULT_DAY)
            ?: DEFAULT_DAY

        // Sends the picked date in a fresh Bundle under the same YEAR, MONTH and DAY keys, with
        // the month still 0-based as the picker gives it and which always 0.
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, y, m, d ->
            val bundle = Bundle().apply {
                putInt(YEAR, y)
                putInt(MONTH, m)
                putInt(DAY, d)
            }
            callbacks?.onDatePickerDialogClicked(tag, bundle, 0)
        }
        return DatePickerDialog(
            requireActivity(),
            0,
            onDateSetListener,
            year,
            month,
            day
        ).also {
            it.setCancelable(false)
            it.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.v8_dialog_button_cancel_string)
            ) { _, _ ->
                callbacks?.onDatePickerDialogCancelled(tag, arguments)
            }
            it.setOnCancelListener { callbacks?.onDatePickerDialogCancelled(tag, arguments) }
        }
    }

    companion object {
        /**
         * Evaluated once when the companion is initialised, so a long-running process keeps the
         * year of that moment.
         */
        private val DEFAULT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH = 0
        private const val DEFAULT_DAY = 1
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"

        fun create(year: Int, @IntRange(from = 0, to = 11) month: Int, day: Int): DatePickerDialogFragment {
            val arguments = Bundle().also {
                it.putInt(YEAR, year)
                it.putInt(MONTH, month)
                it.putInt(DAY, day)
            }
            return DatePickerDialogFragment().also {
                it.arguments = arguments
            }
        }

        @JvmStatic
        fun newInstance(date: Date?): DatePickerDialogFragment {
            return if (date != null) {
                // Calendar fields are read in the device's default time zone; the locale does not
                // change the year, month or date extracted.
                val calendar = Calendar.getInstance(Locale.JAPAN).also { it.time = date }
                create(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DATE]
                )
            } else {
                // No arguments are set, so the dialog opens on the default date.
                DatePickerDialogFragment()
            }
        }

        @JvmStatic
        fun newInstance(year: Int, @IntRange(from = 0, to = 11) month: Int, day: Int): DatePickerDialogFragment =
            create(year, month, day)
    }
}
