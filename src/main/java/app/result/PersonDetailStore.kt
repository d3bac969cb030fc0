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
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as FilteredObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as HiddenObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as ObservableWithCallbacks
import io.reactivex.rxjava3.core.Observable as Observable2
class PersonDetailStore(
    val personDao: PersonDao,
    val personId: PersonId
) : PersonFlow {

    var currentValue: ProfileItem? = null
    val sharedState: Observable2<ItemList.Change>

    init {
        val observeFlow = personDao.observePersonChanges(personId)
        val observeLastCaDao = personDao.observeTableChanges(RecordType.DEFAULT)
        // Changes to this person and filtered default-table changes both trigger a reload of the
        // profile item.
        val merged = Observable2.merge(
            observeFlow,
            FilteredObservable(observeLastCaDao, ActionDispatcher(personId, 10))
        )
        val triggers = MappedObservable(merged, ResultMapper.TO_UNIT)
            .startWith(Unit)
            .subscribeOn(AppSchedulers.newThread)
        // The lookup runs off the main thread and only the result is moved to the UI thread.
        val loaded = MappedObservable(triggers) { personDao.findProfileItem(personId) }
            .observeOnUi()
        val withCallbacks = ObservableWithCallbacks(
            loaded,
            ConsumerAdapter(this, 4),
            RxFunctions.emptyConsumer(),
            RxFunctions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // Sharing keeps one database observation however many subscribers attach.
        sharedState = MappedObservable(withCallbacks, SearchMapping.RESULT_TO_UNIT).share()
    }

    /**
     * Null current value yields an empty list, never a list holding null.
     */
    override fun getValue(): List<ProfileItem> =
        currentValue?.let { listOf(it) } ?: emptyList()

    override fun observeChanges(): Observable2<ItemList.Change> = HiddenObservable(sharedState)
}
