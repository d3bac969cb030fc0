@file:JvmName("EditorExtensions")

package career.education

import io.reactivex.rxjava3.core.Observable

// What app.career.EducationalRecordEditor (the editor of the graph) does under the interface's
// member names, which do not match it: setSchool loads a record, setId sets the school name,
// setKind sets the degree, setLevel sets the kind and setDegree starts a new draft after a record
// was added. These say what each call does.

/** The record being edited. */
val EducationalRecordEditor.value: EducationalRecord
    @JvmName("currentRecord") get() = getValue()

/** The record being edited, now and on each change. */
fun EducationalRecordEditor.observe(): Observable<EducationalRecord> = observeChanges()

/** Loads the own record [recordId] for editing (a record already loaded keeps its edits). */
fun EducationalRecordEditor.load(recordId: String) = setSchool(recordId)

fun EducationalRecordEditor.setKind(level: EducationLevel) = setLevel(level)

fun EducationalRecordEditor.setSchoolName(school: String) = setId(school)

fun EducationalRecordEditor.setDegreeName(degree: String) = setKind(degree)

/** A record was added: a new empty draft begins, remembering [recordId] among those to post. */
fun EducationalRecordEditor.recordAdded(recordId: String) = setDegree(recordId)
