/*
 * Shows an alert dialog where the user picks a start and an end month for one career entry, with
 * the company name and a joined department/title line above two tappable date rows. onCreateDialog
 * reads the two CareerDate values and the top-card flag from the saved state or the arguments,
 * then inflates and wires the views. Tapping or focusing a row records which row is active in
 * currentTag, moves the shared DatePicker to that row's date and expands the picker area. Each
 * picker change goes through setCareerDate, which stores the new date for the active row,
 * refreshes its text and, once both dates are set, enables "finish" only when start is before end.
 * The buttons report back through Callbacks, found on the target fragment or the activity.
 */
package net.dorviria.common.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import com.github.chuross.library.ExpandableLayout
import app.deeplink.DateFormatter
import net.eightapp.R
import net.dorviria.domain.onboarding.CareerDate
import text2.DepartmentAndTitleFormatter
import app.view.ActionBarHelper
import views.PickersLayoutListener
import app.view.ViewUtils
import java.util.Calendar
import java.util.Locale
import kotlin.properties.Delegates

/**
 * The fragment is its own date-change listener and its own button listener, so onDateChanged and
 * onClick both receive events from views built in onCreateDialog.
 */
class CareerRangePickerDialogFragment : DialogFragment(), DatePicker.OnDateChangedListener, DialogInterface.OnClickListener {

    /**
     * Resolved in onCreateDialog. If it stays null, both buttons just close the dialog without
     * reporting anything.
     */
    private var callbacks: Callbacks? = null
    /**
     * Holds TAG_START_DATE or TAG_END_DATE while a row is being edited, and null after collapse.
     * setCareerDate ignores picker changes while it is null.
     */
    private var currentTag: String? = null

    private var rootView: View by Delegates.notNull()

    private var datePicker: DatePicker by Delegates.notNull()

    private var expandableLayout: ExpandableLayout by Delegates.notNull()

    private var startTimeText: TextView by Delegates.notNull()
    private var endTimeText: TextView by Delegates.notNull()

    private var startContainer: View by Delegates.notNull()
    private var startTimeArrow: ImageView by Delegates.notNull()

    private var endContainer: View by Delegates.notNull()
    private var endTimeArrow: ImageView by Delegates.notNull()

    /**
     * These two fields and isTopCard must be assigned in onCreateDialog before onSaveInstanceState
     * runs. Reading a notNull delegate earlier throws.
     */
    private var startCareerDate: CareerDate by Delegates.notNull()
    private var endCareerDate: CareerDate by Delegates.notNull()
    private var isTopCard: Boolean by Delegates.notNull()

    /**
     * Lazy, because requireContext() only succeeds once the fragment is attached. It is first used
     * inside onCreateDialog.
     */
    private val departmentAndTitleFormatter by lazy {
        DepartmentAndTitleFormatter(requireContext())
    }

    /**
     * Saves only the edited dates and the flag. Company, department and title are read from the
     * arguments again on every creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_START_DATE, startCareerDate)
        outState.putParcelable(KEY_END_DATE, endCareerDate)
        outState.putBoolean(KEY_IS_TOP_CARD, isTopCard)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The target fragment takes priority. The activity is used only when the target does not
        // implement Callbacks.
        callbacks = when {
            targetFragment is Callbacks -> targetFragment as Callbacks
            activity is Callbacks -> activity as Callbacks
            else -> null
        }
        // After recreation the saved bundle wins, so edits made before a rotation survive. On
        // first creation the values from newInstance are used. Both keys must hold a CareerDate,
        // or the !! below throws.
        val args = savedInstanceState ?: requireArguments()
        startCareerDate = args.getParcelable(KEY_START_DATE)!!
        endCareerDate = args.getParcelable(KEY_END_DATE)!!
        isTopCard = args.getBoolean(KEY_IS_TOP_CARD)
        rootView = LayoutInflater.from(context).inflate(R.layout.career_range_picker_dialog, null)
        datePicker = rootView.findViewById(R.id.datePicker)
        expandableLayout = rootView.findViewById(R.id.expandable_layout)
        startTimeText = rootView.findViewById(R.id.start_time_text)
        endTimeText = rootView.findViewById(R.id.end_time_text)
        // Lets both date labels shrink in 1sp steps from 30sp down to 16sp so that long text fits
        // the row.
        for (textView in listOf<TextView>(startTimeText, endTimeText)) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                /* minTextSize = */ 16,
                /* maxTextSize = */ 30,
                /* stepGranularity = */ 1,
                /* unit = */ TypedValue.COMPLEX_UNIT_SP
            )
        }
        startTimeArrow = rootView.findViewById(R.id.start_container_arrow)
        endTimeArrow = rootView.findViewById(R.id.end_container_arrow)
        // The same fragment handles both buttons. onClick tells them apart by the which argument.
        val builder = AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setNegativeButton(R.string.v8_dialog_button_cancel_string, this)
            .setPositiveButton(R.string.v8_career_range_picker_dialog_finish_button, this)
            .setView(rootView)
        // Tapping empty space in the dialog body closes the picker and clears the active row.
        rootView.setOnClickListener { collapse() }
        rootView.findViewById<TextView>(R.id.company_name).text = requireArguments().getString(KEY_COMPANY_NAME)
        rootView.findViewById<TextView>(R.id.job_info).text = departmentAndTitleFormatter.formatter.join(requireArguments().getString(KEY_DEPARTMENT), requireArguments().getString(KEY_JOB_TITLE))
        // Labels are filled before any row is expanded, so unset dates show the placeholder
        // strings from currentDate.
        startTimeText.text = currentDate(startCareerDate, false, isTopCard)
        endTimeText.text = currentDate(endCareerDate, true, isTopCard)
        // Starts the picker on today's date. Expanding a row calls init again with that row's
        // date.
        val calendar = Calendar.getInstance()
        datePicker.init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], this)
        // Looks up a child of the DatePicker by the id that ActionBarHelper returns. The dialog
        // fails at creation if that child is missing.
        val pickerView = datePicker.findViewById<View>(ActionBarHelper.resourceId("pickers"))
            ?: throw IllegalArgumentException("pickerView is null")
        ViewUtils.addLayoutListener(pickerView, PickersLayoutListener(datePicker))
        unFocusablePickerEditText()
        startContainer = rootView.findViewById<View>(R.id.start_container).apply {
            tag = TAG_START_DATE
            setOnClickListener { v -> expand(v) }
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                focusChanged(v, hasFocus)
            }
        }
        endContainer = rootView.findViewById<View>(R.id.end_container).apply {
            tag = TAG_END_DATE
            setOnClickListener { v -> expand(v) }
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                focusChanged(v, hasFocus)
            }
        }
        return builder.create()
    }

    /**
     * For the "year" and "month" children of the picker, marks each inner "numberpicker_input"
     * view as not focusable. If any lookup returns null, the chained call throws.
     */
    private fun unFocusablePickerEditText() {
        listOf("year", "month")
            .map { datePicker.findViewById<View>(ActionBarHelper.resourceId(it)) }
            .forEach { it.findViewById<View>(ActionBarHelper.resourceId("numberpicker_input")).isFocusable = false }
    }

    /**
     * Unset dates show a placeholder, with a separate string for the end date of a top card. Set
     * dates are formatted with DATE_FORMAT, for example year 2021 and month 3 give "2021/03".
     */
    private fun currentDate(date: CareerDate, isEndDate: Boolean, isTopCard: Boolean): String {
        return when {
            date.isUnset && isEndDate && isTopCard -> {
                getString(R.string.v8_activity_card_edit_carrier_empty_to_string_top)
            }
            date.isUnset -> {
                getString(R.string.v8_activity_card_edit_carrier_empty_date_string)
            }
            else -> {
                String.format(
                    Locale.getDefault(),
                    DATE_FORMAT,
                    date.year,
                    date.month
                )
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        val callbacks = callbacks ?: return
        tag!!
        callbacks.onCancelled()
    }

    /**
     * The negative button takes the same path as cancelling by back or outside touch. The positive
     * button only notifies the callbacks.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                onCancel(dialog)
            }
            DialogInterface.BUTTON_POSITIVE -> {
                callbacks?.let {
                    datePicker
                    startCareerDate
                    endCareerDate
                    it.onConfirmed()
                }
            }
        }
    }

    /**
     * The month argument is zero-based, as DatePicker delivers it. For the start row, month 0 in
     * 2020 stores CareerDate(2020, 1, 1).
     */
    private fun setCareerDate(year: Int, month: Int) {
        if (currentTag == TAG_START_DATE) {
            // Re-initialising snaps the picker's day to 1, so the start date always means the
            // first of its month.
            datePicker.init(year, month, 1, this)
            startCareerDate = CareerDate(year, month + 1, 1)
            startTimeText.text = currentDate(startCareerDate, false, isTopCard)
        } else if (currentTag == TAG_END_DATE) {
            // The end date is pinned to the last day of its month as given by
            // DateFormatter.daysInMonth, and the picker is moved to that day too.
            val mm = month + 1
            val day = DateFormatter.daysInMonth(year, mm)
            datePicker.init(year, month, day, this)
            endCareerDate = CareerDate(year, mm, day)
            endTimeText.text = currentDate(endCareerDate, true, isTopCard)
        }

        // The finish button is changed only when both dates are set, so it keeps its previous
        // state until then. Equal dates fail before() and disable it. requireNotNull throws if the
        // start date converts to null.
        if (!startCareerDate.isUnset && !endCareerDate.isUnset) {
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
                requireNotNull(startCareerDate.toDate()).before(endCareerDate.toDate())
        }
    }

    /**
     * The picker's day is ignored. Only year and month reach setCareerDate.
     */
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        setCareerDate(year, month)
    }

    /**
     * Called from a row tap and from focusChanged. The view's tag decides which stored date is
     * shown.
     */
    private fun expand(view: View) {
        currentTag = view.tag as String
        val date = when (view.tag) {
            TAG_START_DATE -> startCareerDate
            TAG_END_DATE -> endCareerDate
            else -> throw IllegalArgumentException()
        }
        // An unset row is first given January of the current year through setCareerDate, which
        // also stores that date and updates the label.
        if (date.isUnset) {
            setCareerDate(Calendar.getInstance().get(Calendar.YEAR), 0)
        } else {
            // Mirrors setCareerDate: day 1 for the start row and the month's last day for the end
            // row. CareerDate months are one-based, so one is subtracted below for the picker.
            val day = when (currentTag) {
                TAG_START_DATE -> 1
                else -> DateFormatter.daysInMonth(date.year, date.month)
            }
            datePicker.init(date.year, date.month - 1, day, this)
        }
        expandableLayout.expand()
    }

    /**
     * Clearing currentTag makes any later picker changes no-ops until a row is expanded again.
     */
    private fun collapse() {
        expandableLayout.collapse()
        currentTag = null
    }

    /**
     * NOTE: 展開・折りたたみのアニメーション中はアニメーションの時間だけ遅らせて処理する
     */
    internal fun focusChanged(view: View, hasFocus: Boolean) {
        // While the layout is expanding or collapsing, the event is replayed on the main thread
        // after getDuration milliseconds through FocusChangedAction.
        if (expandableLayout.isAnimating()) {
            val duration: Long = expandableLayout.getDuration()
            val focusChangedAction = FocusChangedAction(view, hasFocus)
            Handler(Looper.getMainLooper()).postDelayed(
                { focusChangedAction.invoke(this) },
                duration
            )
        } else {
            // Focus gained expands the row. Focus lost collapses the picker, whichever row it was.
            if (hasFocus) {
                expand(view)
            } else {
                collapse()
            }
            // The focused row shows an up arrow that moves focus to the root view. Every other row
            // gets the plain arrow, which moves focus to its own container.
            if (hasFocus && view.tag as String == TAG_START_DATE) {
                startTimeArrow.setImageResource(R.drawable.arrow_up_icon)
                startTimeArrow.setOnClickListener { rootView.requestFocus() }
            } else {
                startTimeArrow.setImageResource(R.drawable.arrow_icon)
                startTimeArrow.setOnClickListener { startContainer.requestFocus() }
            }
            if (hasFocus && view.tag as String == TAG_END_DATE) {
                endTimeArrow.setImageResource(R.drawable.arrow_up_icon)
                endTimeArrow.setOnClickListener { rootView.requestFocus() }
            } else {
                endTimeArrow.setImageResource(R.drawable.arrow_icon)
                endTimeArrow.setOnClickListener { endContainer.requestFocus() }
            }
        }
    }

    /**
     * Implemented by whoever opens the dialog. Neither method is given the chosen dates.
     */
    interface Callbacks {
        fun onConfirmed()

        fun onCancelled()
    }

    companion object {
        private const val KEY_COMPANY_NAME = "KEY_COMPANY_NAME"
        private const val KEY_DEPARTMENT = "KEY_DEPARTMENT"
        private const val KEY_JOB_TITLE = "KEY_JOB_TITLE"
        private const val KEY_START_DATE = "KEY_START_DATE"
        private const val KEY_END_DATE = "KEY_END_DATE"
        private const val KEY_IS_TOP_CARD = "KEY_IS_TOP_CARD"
        private const val TAG_START_DATE = "TAG_START_DATE"
        private const val TAG_END_DATE = "TAG_END_DATE"
        /**
         * A year padded to width 4 and a zero-padded two-digit month, separated by a slash.
         */
        private const val DATE_FORMAT = "%4d/%02d"
        /**
         * The company, department, title and initial dates go into the arguments bundle. Only the
         * dates and the flag are later overridden by saved state.
         */
        @JvmStatic
        fun newInstance(
            companyName: String,
            department: String,
            jobTitle: String,
            startDate: CareerDate,
            endDate: CareerDate,
            isTopCard: Boolean,
        ): CareerRangePickerDialogFragment {
            return CareerRangePickerDialogFragment().apply {
                Bundle().run {
                    putString(KEY_COMPANY_NAME, companyName)
                    putString(KEY_DEPARTMENT, department)
                    putString(KEY_JOB_TITLE, jobTitle)
                    putParcelable(KEY_START_DATE, startDate)
                    putParcelable(KEY_END_DATE, endDate)
                    putBoolean(KEY_IS_TOP_CARD, isTopCard)
                    arguments = this
                }
            }
        }
    }
}
