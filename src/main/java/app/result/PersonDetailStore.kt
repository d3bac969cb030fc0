/*
 * Keeps one person's profile item loaded and signals each reload. Changes to that person, plus
 * table changes that pass the ActionDispatcher filter, become Unit triggers; each trigger reruns
 * findProfileItem, and the result is delivered through observeOnUi, passed to ConsumerAdapter,
 * mapped through RESULT_TO_UNIT and shared. getValue reads currentValue rather than querying.
 */
package app.result

import app.colleague.PersonFlow
import app.colleague.ProfileItem
import app.datasource.query.RecordType
import app.datasource.query.observePersonChanges
import app.datasource.query.observeTableChanges
import cct.transport.ActionDispatcher
import app.items.ItemList
import labeldata.ResultMapper
import app.rx.dispatch.observeOnUi
import app.scheduling.AppSchedulers
import app.search.badge.MappingFunction as SearchMapping
import app.ui.dispatch.ConsumerAdapter
import io.reactivex.rxjava3.internal.functions.Functions
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Observable
class PersonDetailStore(
    val personDao: PersonDao,
    val personId: PersonId
) : PersonFlow {

    var currentValue: ProfileItem? = null
    val sharedState: Observable<ItemList.Change>

    init {
        val observeFlow = personDao.observePersonChanges(personId)
        val observeLastCaDao = personDao.observeTableChanges(RecordType.DEFAULT)
        val merged = Observable.merge(
            observeFlow,
            ObservableFilter(observeLastCaDao, ActionDispatcher(personId, 10))
        )
        val triggers = ObservableMap(merged, ResultMapper.TO_UNIT)
            .startWith(Unit)
            .subscribeOn(AppSchedulers.newThread)
        // The query runs on whatever thread delivers the trigger, before observeOnUi switches
        // threads.
        val loaded = ObservableMap(triggers) { personDao.findProfileItem(personId) }
            .observeOnUi()
        val withCallbacks = ObservableDoOnEach(
            loaded,
            ConsumerAdapter(this, 4),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // share lets all subscribers reuse one chain, so the database is queried once per trigger
        // rather than once per subscriber.
        sharedState = ObservableMap(withCallbacks, SearchMapping.RESULT_TO_UNIT).share()
    }

    /**
     * Yields an empty list while currentValue is null, otherwise a one-element list.
     */
    override fun getValue(): List<ProfileItem> =
        currentValue?.let { listOf(it) } ?: emptyList()

    override fun observeChanges(): Observable<ItemList.Change> = ObservableHide(sharedState)
}
