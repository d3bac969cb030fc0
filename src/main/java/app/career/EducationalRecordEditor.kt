/*
 * Holds an educational record being edited in a BehaviorRelay and writes every change as JSON to
 * shared preferences, so a new instance restores the draft in its constructor. Each setter copies
 * the relay's current value, changes one field and passes the result to saveRecord, which stores
 * the JSON and then publishes the record to observers. setSchool instead replaces the whole draft
 * with a record loaded from the database by id, and setDegree clears the draft while remembering
 * posted ids.
 */
package app.career

import app.model5.RealmProvider
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.rx.dispatch.logInfo
import career.education.EditingEducationalRecord
import career.education.EducationLevel
import career.education.EducationalRecord
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import java.util.Date

/**
 * SharedKey.SHARED_KEY_EDITING_EDUCATIONAL_RECORDに過程中の情報をJSONとして保存する
 *
 */
class EducationalRecordEditor(
    private val realmManager: RealmProvider,
    private val sharedPreferences: AppPreferences
) : career.education.EducationalRecordEditor {

    /**
     * Created with a default value, so relay.value is non-null in getValue and in every setter.
     */
    private val relay: BehaviorRelay<EditingEducationalRecord>

    init {
        // With no stored string, or when fromJson yields null, the draft starts as an all-empty
        // record with no dates and an empty posted-id list.
        val recordStr =
            sharedPreferences.getString(SharedKey.SHARED_KEY_EDITING_EDUCATIONAL_RECORD)
        val initRecord = when (recordStr) {
            null -> null
            else -> sharedPreferences.fromJson(
                recordStr,
                EditingEducationalRecord::class.java
            )
        } ?: EditingEducationalRecord(
            "",
            "",
            "",
            "",
            "",
            null,
            null,
            listOf()
        )
        relay = BehaviorRelay.createDefault(initRecord)
    }

    /**
     * Storing before publishing means an observer never sees a record that has not been written; a
     * null result from toJsonOrNull is passed to setSetting unchanged.
     */
    private fun saveRecord(record: EditingEducationalRecord) {
        sharedPreferences.toJsonOrNull(
            record,
            EditingEducationalRecord::class.java
        ).also {
            sharedPreferences.setSetting(SharedKey.SHARED_KEY_EDITING_EDUCATIONAL_RECORD, it)
        }

        relay.accept(record)
    }

    /**
     * Only the stored JSON is replaced; the relay is not touched, so getValue and current
     * observers keep the existing draft.
     */
    override fun clear() {
        sharedPreferences.toJsonOrNull(
            null,
            EditingEducationalRecord::class.java
        ).also {
            sharedPreferences.setSetting(SharedKey.SHARED_KEY_EDITING_EDUCATIONAL_RECORD, it)
        }
    }

    override fun getValue(): EditingEducationalRecord {
        return relay.value!!
    }

    override fun observeChanges(): Observable<EducationalRecord> {
        // `distinctUntilChanged` drops only repeats of the last record, so going back to an
        // earlier state still emits.
        return relay.hide().ofType(EducationalRecord::class.java).distinctUntilChanged().logInfo()
    }

    /**
     * Replaces only the degree field of the current draft.
     */
    override fun setKind(degree: String) {
        saveRecord(
            relay.value.copy(degree = degree)
        )
    }

    /**
     * Stores level.param in the kind field.
     */
    override fun setLevel(level: EducationLevel) {
        saveRecord(
            relay.value.copy(kind = level.param)
        )
    }

    /**
     * Writes the argument to the school field.
     */
    override fun setId(school: String) {
        saveRecord(
            relay.value.copy(school = school)
        )
    }

    /**
     * Clears every text field and both dates and appends id to postedRecordIds, e.g. ids [a] with
     * id b give [a, b]; an id already in the list is appended again.
     */
    override fun setDegree(id: String) {
        saveRecord(relay.value.let {
            EditingEducationalRecord(
                "",
                "",
                "",
                "",
                "",
                null,
                null,
                it.postedRecordIds + id
            )
        })
    }

    override fun setFaculty(faculty: String) {
        saveRecord(
            relay.value.copy(faculty = faculty)
        )
    }

    override fun setDateFrom(date: Date?) {
        saveRecord(
            relay.value.copy(dateFrom = date)
        )
    }

    override fun setDateTo(date: Date?) {
        saveRecord(
            relay.value.copy(dateTo = date)
        )
    }

    /**
     * Returns early when the draft already carries this id; otherwise the stored record with this
     * id replaces the draft and postedRecordIds starts empty. If no record has the id, the draft
     * stays as it is.
     */
    override fun setSchool(id: String) {
        if (relay.value.id == id) {
            return
        }
        val educationRecord = realmManager.readQuery { realm -> findByStringId(realm, id)?.let { copyFromRealm(it, realm) } }
        if (educationRecord != null) {
            saveRecord(
                EditingEducationalRecord(
                    educationRecord.id, educationRecord.school,
                    educationRecord.kind, educationRecord.faculty,
                    educationRecord.degree, educationRecord.dateFrom,
                    educationRecord.dateTo, listOf()
                )
            )
        }
    }
}
