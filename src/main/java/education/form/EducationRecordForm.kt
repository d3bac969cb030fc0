/*
 * Binds an education record form to an editor store. Each edit of the school, faculty or degree
 * text writes a copy of the store's current record with that one field replaced, and picking a
 * suggested school also sets its kind. Taps on the kind and date views hand the current values to
 * Actions instead of editing them here. A subscription to the store's changes checks that the
 * dates are in order and reports a bad pair through Actions.
 */
package education.form

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.TextViewHelper
import app.widget.EditTextObservables
import career.education.EducationLevel
import career.education.EducationalRecord
import career.education.EducationalRecordEditor
import career.education.SuggestionList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.eightapp.R

class EducationRecordForm(
    view: View,
    private val editEducationalRecordStore: EducationalRecordEditor,
    private val schoolSuggestionStore: SuggestionList,
    showKind: Boolean,
    private val actions: Actions
) : AutoDisposable by AutoDisposeDelegate() {

    enum class ErrorKind {
        DATE_FROM_TO
    }

    private val context: Context = view.context

    private val schoolKindView: TextView = view.findViewById(R.id.school_kind)
    private val schoolInput: AutoCompleteTextView = view.findViewById(R.id.school)
    private val editFaculty: EditText = view.findViewById(R.id.faculty)
    private val editDegree: EditText = view.findViewById(R.id.degree)
    private val dateFromView: TextView = view.findViewById(R.id.date_from)
    private val dateToView: TextView = view.findViewById(R.id.date_to)

    init {
        schoolInput.setAdapter(SchoolSuggestionAdapter(context, schoolSuggestionStore))
        schoolInput.onItemClickListener = SchoolItemClickListener()
        // Every text change rebuilds the record from currentRecord(), so fields changed elsewhere
        // in the meantime are kept. Each subscription is passed to disposeBy().
        EditTextObservables.textChanges(schoolInput)
                .subscribe { editEducationalRecordStore.update(currentRecord().copy(name = it.toString())) }
                .disposeBy()
        EditTextObservables.textChanges(editFaculty)
                .subscribe { editEducationalRecordStore.update(currentRecord().copy(major = it.toString())) }
                .disposeBy()
        EditTextObservables.textChanges(editDegree)
                .subscribe { editEducationalRecordStore.update(currentRecord().copy(degree = it.toString())) }
                .disposeBy()
        schoolKindView.setOnClickListener { actions.editSchoolKind(currentRecord().kind) }
        // When a date is still missing, today's date is offered as the starting value.
        dateFromView.setOnClickListener { actions.editDateFrom(currentRecord().dateFrom ?: Date()) }
        dateToView.setOnClickListener { actions.editDateTo(currentRecord().dateTo ?: Date()) }

        editEducationalRecordStore.changes()
                .subscribe { record ->
                    val from = record.dateFrom
                    val to = record.dateTo
                    // An end month before the start month is reported as an error.
                    if (from != null && to != null) {
                        val (fromYear, fromMonth) = from.toYearMonth()
                        val (toYear, toMonth) = to.toYearMonth()
                        // Only year and month are compared, so days are ignored. A start in month
                        // 5 and an end in month 3 of the same year is an error, while a start and
                        // end in the same month is not. If either date is missing, the check is
                        // skipped.
                        if (fromYear > toYear || (fromYear == toYear && fromMonth > toMonth)) {
                            actions.notifyError(ErrorKind.DATE_FROM_TO)
                        }
                    }
                }
                .disposeBy()

        // Hides both the kind field and its title when the kind is not shown.
        if (!showKind) {
            schoolKindView.visibility = View.GONE
            view.findViewById<TextView>(R.id.school_kind_title).visibility = View.GONE
        }
        // Puts a 16 by 16 red asterisk icon on the kind, school and both date views. The faculty
        // and degree inputs get none.
        listOf(schoolKindView, schoolInput, dateFromView, dateToView)
                .forEach { TextViewHelper.setCompoundDrawablesWithIcon(it, R.drawable.icon_asterisk_red, 16, 16) }
    }

    inner class SchoolItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the store's suggestions, which the adapter also reads its items
            // from. The chosen entry's kind is therefore saved along with the input's current
            // text.
            editEducationalRecordStore.update(
                    currentRecord().copy(
                            name = schoolInput.text.toString(),
                            kind = schoolSuggestionStore[position].kind
                    )
            )
            // Clears focus from all three text inputs once a school is picked.
            clearInputFocus()
        }
    }

    /**
     * Gives the calendar year and the zero-based month in the default time zone. Only their order
     * is compared, so the zero base does not matter.
     */
    fun Date.toYearMonth(): Pair<Int, Int> {
        val c = Calendar.getInstance(Locale.JAPAN)
        c.time = this
        return c.get(Calendar.YEAR) to c.get(Calendar.MONTH)
    }

    /**
     * Reads the store's value on each call, so every update starts from the latest record.
     */
    fun currentRecord(): EducationalRecord = editEducationalRecordStore.value

    fun clearInputFocus() {
        listOf(schoolInput, editFaculty, editDegree).forEach { it.clearFocus() }
    }

    /**
     * Callbacks from the host. The form calls them instead of handling errors, kind edits and date
     * edits itself.
     */
    interface Actions {
        fun notifyError(e: ErrorKind)

        fun editSchoolKind(kind: EducationLevel)

        fun editDateFrom(date: Date)

        fun editDateTo(date: Date)
    }
}
