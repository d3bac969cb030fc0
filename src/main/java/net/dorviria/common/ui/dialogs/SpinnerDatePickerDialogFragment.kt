package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.annotation.IntRange
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import net.eightapp.R
import app.view.ViewUtils

class SpinnerDatePickerDialogFragment : DialogFragment(), DialogInterface.OnClickListener {
    private var datePicker: DatePicker by Delegates.notNull()

    private var rootView: View by Delegates.notNull()

    private var callbacks: Callbacks? = null

    /**
     * This method creates the dialog instance that is showed by the system.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The target fragment wins over the activity; with neither implementing Callbacks, button
        // clicks do nothing.
        callbacks = when {
            targetFragment is Callbacks -> targetFragment as Callbacks
            activity is Callbacks -> activity as Callbacks
            else -> null
        }
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent because the AlertDialog supplies its own
        // container.
        rootView = inflater.inflate(R.layout.spinner_date_picker_dialog, null)
        datePicker = rootView.findViewById(R.id.datePicker)
        val builder = AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setNegativeButton(R.string.v8_dialog_button_cancel_string, this)
            .setPositiveButton(R.string.v8_dialog_button_ok_string, this)
            .setView(rootView)
        // A restored state takes precedence over the original arguments, so a recreated dialog
        // keeps the date the user had scrolled to rather than the initial one.
        val bundle = savedInstanceState ?: requireArguments()
        datePicker.init(bundle.getInt(YEAR), bundle.getInt(MONTH), bundle.getInt(DAY), null)
        // The max date is read only from the arguments because it is never written to the saved
        // state.
        if (requireArguments().containsKey(MAX_DATE)) {
            datePicker.maxDate = requireArguments().getLong(MAX_DATE)
        }
        if (!requireArguments().getBoolean(SHOW_DAY_PICKER)) {
            // 日のPickerを消す
            hideDayPicker(datePicker)
        }
        unFocusablePickerEditText()
        return builder.create()
    }

    /**
     * This method is invoked when the date picker is save its instance.
     * @param outState save instance that will be filled with the year, month and day as keys
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These values are read back in onCreateDialog on recreation under the same keys as the
        // arguments.
        outState.putInt(YEAR, datePicker.year)
        outState.putInt(MONTH, datePicker.month)
        outState.putInt(DAY, datePicker.dayOfMonth)
    }

    /**
     * This method is invoked when the user clicks on positive or negative button on date picker.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                val arguments = Bundle()
                arguments.putInt(YEAR, datePicker.year)
                arguments.putInt(MONTH, datePicker.month)
                arguments.putInt(DAY, datePicker.dayOfMonth)
                // The dialog tag is passed back so one host can tell several pickers apart.
                callbacks?.onDatePickerDialogClicked(tag, arguments, which)
            }
            // Cancel reports through onCancel, so the host sees the same callback for the cancel
            // button and for dismissing the dialog.
            DialogInterface.BUTTON_NEGATIVE -> onCancel(dialog)
        }
    }

    /**
     * This method is invoked when the date picker dialog is cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks?.onDatePickerDialogCancelled(tag, null)
    }

    private fun hideDayPicker(picker: DatePicker) {
        requireNotNull(picker.findViewById<View?>(getAndroidViewId("pickers"))) {
            "pickerView is null"
        }
            .also { ViewUtils.onViewReady(it, HideDayPickerAction(picker, this)) }
    }

    private fun unFocusablePickerEditText() {
        // YEAR and MONTH are used as framework view id names here, not as bundle keys; each
        // NumberPicker holds an inner "numberpicker_input" text field.
        val pickerViews = listOf(YEAR, MONTH).map { datePicker.findViewById<View>(getAndroidViewId(it)) }
        val pickerEditTexts = pickerViews.map { it.findViewById<View>(getAndroidViewId("numberpicker_input")) }
        for (editText in pickerEditTexts) {
            // Without focus the spinner text cannot be typed into, so the value only changes by
            // scrolling.
            editText.isFocusable = false
        }
    }

    private fun getAndroidViewId(idName: String): Int {
        return Resources.getSystem().getIdentifier(idName, "id", "android")
    }

    /**
     * This Callbacks must be implemented by activities that hosts this Fragment
     */
    interface Callbacks {
        /**
         * @param dialog the dialog tag that is showed
         * @param arguments the date (custom format) that were selected on dialog
         */
        fun onDatePickerDialogClicked(dialog: String?, arguments: Bundle?, buttonIdentifier: Int)

        /**
         * This method is invoked when the DatePickerDialog is cancelled
         * @param dialog the dialog that is showed
         * @param arguments the date that were selected on dialog
         */
        fun onDatePickerDialogCancelled(dialog: String?, arguments: Bundle?)
    }

    private class HideDayPickerAction(
        private val picker: DatePicker,
        private val fragment: SpinnerDatePickerDialogFragment,
    ) : (View) -> Unit {
        override operator fun invoke(view: View) {
            // DAY is "day", which is also the framework's id name for the day spinner, so the
            // argument key doubles as the view id name.
            picker.findViewById<View>(fragment.getAndroidViewId(DAY)).visibility = View.GONE
            // This cast assumes the layout places the DatePicker directly inside a FrameLayout;
            // any other parent throws.
            val params = picker.layoutParams as FrameLayout.LayoutParams
            params.width = params.width
            // With the day spinner gone, centering keeps the remaining year and month spinners in
            // the middle of the dialog.
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    companion object {
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"
        private const val MAX_DATE = "max-date"
        private const val SHOW_DAY_PICKER = "SHOW_DAY_PICKER"

        @JvmStatic
        fun newInstance(
            year: Int,
            @androidx.annotation.IntRange(from = 0, to = 11) month: Int,
            day: Int,
            showDayPicker: Boolean,
            maxDate: Long?,
        ): SpinnerDatePickerDialogFragment {
            return create(year, month, day, showDayPicker, maxDate)
        }

        @JvmStatic
        fun newInstance(date: Date?, showDayPicker: Boolean, maxDate: Long?): SpinnerDatePickerDialogFragment {
            return createFromDate(date, showDayPicker, maxDate)
        }

        /**
         * @param year the year passed from the caller activity
         * @param month the month passed from the caller activity
         * @param day the day passed from the caller activity
         * @param maxDate the max date allowed to be selected
         */
        fun create(
            year: Int,
            @IntRange(from = 0, to = 11) month: Int,
            day: Int,
            showDayPicker: Boolean,
            maxDate: Long?,
        ): SpinnerDatePickerDialogFragment {
            val args = Bundle().also {
                it.putInt(YEAR, year)
                it.putInt(MONTH, month)
                it.putInt(DAY, day)
                it.putBoolean(SHOW_DAY_PICKER, showDayPicker)
                if (maxDate != null) {
                    it.putLong(MAX_DATE, maxDate)
                }
            }
            return SpinnerDatePickerDialogFragment()
                .apply { arguments = args }
        }

        /**
         * @param date initial date
         * @param maxDate the max date allowed to be selected
         */
        fun createFromDate(date: Date?, showDayPicker: Boolean, maxDate: Long?): SpinnerDatePickerDialogFragment {
            // With a null date the picker starts at the current date.
            val initialDate = date ?: Date()
            // MONTH taken from Calendar is zero-based, e.g. March gives 2, which matches what
            // DatePicker.init expects.
            val cal = Calendar.getInstance(Locale.JAPAN).also { it.time = initialDate }
            return create(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], showDayPicker, maxDate)
        }
    }
}
