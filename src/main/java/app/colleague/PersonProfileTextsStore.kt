package app.colleague

import app.model.PersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.profile.card.Period
import app.rx.dispatch.handleErrors
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * The texts of a person's profile that the profile card detail shows beside the cards, as the
 * person's Realm row holds them (the person detail fetch stores its "profile" node there through
 * EightApiMapper.applyPersonDetails, as the own-profile sync stores the own row): the job
 * description (description), the career summary (summary) and the educational records (tags).
 */
class PersonProfileTextsStore(
    private val realmManager: RealmProvider,
    private val personId: PersonId
) {

    /** What the profile card shows of the row; empty texts and no records when there is no row. */
    data class Texts(
        val jobDescription: String,
        val careerSummary: String,
        val educationalRecords: List<ProfileItem.EducationalRecordItem>
    ) {
        companion object {
            val EMPTY = Texts("", "", emptyList())
        }
    }

    /**
     * The texts on subscription and again after each change of the person's row, read on the
     * subscribing (looper) thread where the row is live. A realm that cannot be opened ends the
     * stream without texts (logged).
     */
    fun observeChanges(): Observable<Texts> =
        realmManager.asChangesetObservable({ realm ->
            realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        })
            .map { change -> change.collection.firstOrNull()?.let(::textsOf) ?: Texts.EMPTY }
            .handleErrors()

    private fun textsOf(person: PersonProfile): Texts = Texts(
        person.description,
        person.summary,
        person.tags.map { record ->
            ProfileItem.EducationalRecordItem(
                record.id, record.school, record.faculty, record.degree,
                Period(record.dateFrom.toOption(), record.dateTo.toOption())
            )
        }
    )
}
