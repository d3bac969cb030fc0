/*
 * Derives the menu actions for one person from the entry status of the person's first card and the
 * current share status, and recomputes them whenever the person's entries or the share status
 * change. The list is computed once at construction, so the person must already exist; after that,
 * each emission of the change stream replaces it.
 */
package app.callbacks

import app.colleague.MenuActionsSource
import app.colleague.PersonMenuAction
import core.option.None
import core.option.Some
import app.datasource.query.findEntriesByPersonId
import app.person.detail2.NestedBooleanFlow
import app.profile.card.EntryStatus
import app.rx.dispatch.observeOnMainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

class ShareStatusActionsStore(
        private val personDao: PersonDao,
        private val personDetailShareStatusStore: NestedBooleanFlow,
        private val personId: PersonId) : MenuActionsSource {

    private var actions: List<PersonMenuAction> = computeActions()

    private fun computeActions(): List<PersonMenuAction> {
        // Throws if the person is missing, which makes construction fail as well as any later
        // recompute.
        val person = personDao.findPerson(personId.value, false) ?: throw IllegalStateException("person not found: $personId")

        // Any summarized status other than the three handled here throws.
        val summarizedStatus = person.firstCard.entryStatus.getSummarizedStatus()
        return when (summarizedStatus) {
            // FINISHED and FAILED offer EDIT, while IN_PROGRESS does not. A known share status
            // puts SHARE (when false) or NOT_SHARE (when true) in front, and None leaves both out.
            // For example, FINISHED with Some(true) gives NOT_SHARE, EDIT, DELETE.
            EntryStatus.SummarizedStatus.FINISHED, EntryStatus.SummarizedStatus.FAILED ->
                when (val shareStatus = personDetailShareStatusStore.getValue()) {
                    is None -> listOf(PersonMenuAction.EDIT, PersonMenuAction.DELETE)
                    is Some<*> -> when (shareStatus.value as Boolean) {
                        true -> listOf(PersonMenuAction.NOT_SHARE, PersonMenuAction.EDIT, PersonMenuAction.DELETE)
                        false -> listOf(PersonMenuAction.SHARE, PersonMenuAction.EDIT, PersonMenuAction.DELETE)
                    }
                }
            EntryStatus.SummarizedStatus.IN_PROGRESS ->
                when (val shareStatus = personDetailShareStatusStore.getValue()) {
                    is None -> listOf(PersonMenuAction.DELETE)
                    is Some<*> -> when (shareStatus.value as Boolean) {
                        true -> listOf(PersonMenuAction.NOT_SHARE, PersonMenuAction.DELETE)
                        false -> listOf(PersonMenuAction.SHARE, PersonMenuAction.DELETE)
                    }
                }
            else -> throw IllegalStateException("status: $summarizedStatus")
        }
    }

    override fun getValue(): List<PersonMenuAction> = actions

    /**
     * startWithItem lets combineLatest fire as soon as the share status first emits, without
     * waiting for a card event. Subscription happens on the IO scheduler, and actions is written
     * only after observeOnMainThread.
     */
    override fun observeChanges(): Observable<List<PersonMenuAction>> =
            Observable.combineLatest(
                    personDao.findEntriesByPersonId(personId).startWithItem(CardEvent.Updated(personId)).map { Unit },
                    personDetailShareStatusStore.observeChanges().map { Unit },
                    BiFunction<Unit, Unit, Unit> { _, _ -> Unit })
                    .subscribeOn(Schedulers.io())
                    .map { computeActions() }
                    .observeOnMainThread()
                    .doOnNext { actions = it }
                    .share()
}
