package net.dorviria.ui.myProfile.edit.educationalRecords

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import career.education.EducationLevel
import career.education.EducationalRecord
import career.education.EducationalRecordEditor
import career.education.SuggestionList
import career.education.observe
import career.education.setDegreeName
import career.education.setKind
import career.education.setSchoolName
import com.jakewharton.rxbinding4.widget.textChanges
import education.form.SchoolSuggestionAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.eightapp.R

/**
 * Binds the educational record form (kind, school with suggestions, faculty, degree, period) to the
 * record editor: each edit is written to the editor, and the editor's record is shown. The kind
 * row is shown only where levels apply (Japan).
 */
class EditEducationalRecordPresenter(
    view: View,
    val store: EducationalRecordEditor,
    val schoolSuggestionStore: SuggestionList,
    showKind: Boolean,
    val callbacks: PresenterCallbacks
) : AutoDisposable by AutoDisposeDelegate() {

    enum class ErrorType {
        /** The period ends before it starts. */
        DATE_FROM_TO
    }

    /** What the form asks its screen to do. */
    interface PresenterCallbacks {
        fun editSchoolKind(kind: EducationLevel)
        fun editDateFrom(date: Date)
        fun editDateTo(date: Date)
        fun notifyError(errorType: ErrorType)
    }

    private val schoolKindView: TextView = view.findViewById(R.id.school_kind)
    private val schoolInput: AutoCompleteTextView = view.findViewById(R.id.school)
    private val facultyInput: EditText = view.findViewById(R.id.faculty)
    private val degreeInput: EditText = view.findViewById(R.id.degree)
    private val dateFromView: TextView = view.findViewById(R.id.date_from)
    private val dateToView: TextView = view.findViewById(R.id.date_to)

    init {
        schoolInput.setAdapter(SchoolSuggestionAdapter(view.context, schoolSuggestionStore))
        // A picked suggestion sets the school name the input now shows and the suggestion's level.
        schoolInput.setOnItemClickListener { _, _, position, _ ->
            store.setSchoolName(schoolInput.text.toString())
            store.setKind(schoolSuggestionStore.get(position).kind)
            listOf(schoolInput, facultyInput, degreeInput).forEach { it.clearFocus() }
        }
        schoolInput.textChanges().skipInitialValue().subscribe { store.setSchoolName(it.toString()) }.autoDispose()
        facultyInput.textChanges().skipInitialValue().subscribe { store.setFaculty(it.toString()) }.autoDispose()
        degreeInput.textChanges().skipInitialValue().subscribe { store.setDegreeName(it.toString()) }.autoDispose()
        schoolKindView.setOnClickListener { callbacks.editSchoolKind(EducationLevel.of(currentRecord().kind)) }
        // With no date set yet, the picker opens at the current month.
        dateFromView.setOnClickListener { callbacks.editDateFrom(currentRecord().dateFrom ?: Date()) }
        dateToView.setOnClickListener { callbacks.editDateTo(currentRecord().dateTo ?: Date()) }

        show(currentRecord())
        store.observe().subscribe { show(it) }.autoDispose()

        if (!showKind) {
            schoolKindView.visibility = View.GONE
            view.findViewById<View>(R.id.school_kind_title).visibility = View.GONE
        }
    }

    fun currentRecord(): EducationalRecord = store.getValue()

    /** Shows [record]; an input already holding the text is left alone, so typing is not disturbed. */
    private fun show(record: EducationalRecord) {
        val level = EducationLevel.of(record.kind)
        val kinds = schoolKindView.resources.getStringArray(R.array.edit_educational_record_school_kinds)
        schoolKindView.text = kinds.getOrNull(level.index).orEmpty()
        listOf(schoolInput to record.school, facultyInput to record.faculty, degreeInput to record.degree)
            .filter { (input, text) -> input.text.toString() != text }
            .forEach { (input, text) -> input.setText(text) }
        dateFromView.text = record.dateFrom?.let { monthFormat().format(it) }.orEmpty()
        dateToView.text = record.dateTo?.let { monthFormat().format(it) }.orEmpty()
    }

    private fun monthFormat() = SimpleDateFormat("yyyy/MM", Locale.US)
}
