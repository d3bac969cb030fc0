package app.datasource.query

import app.rx.dispatch.mapNotNull
import app.rx.a0_2
import app.rx.r_2
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable
/**
 * 指定されたfilterに合致したCardEventのみを流すObservableを返すクエリ。中身では常にすべてのデータに対してfilterが適用される。recordTypeは考慮しない
 */
fun PersonDao.filterRecords(filter: (record: CardEvent) -> Boolean): Observable<CardEvent> {
    // Every event reaches the filter whatever its record type, so a filter that needs a subtype
    // must check it itself.
    return a0_2<CardEvent>(relay).o { filter(it) }
}

/**
 * 指定されたfilterに合致したCardEventのみを流すObservableを返すクエリ。
 * 中身では常にすべてのデータに対してfilterが適用されるが、returnされたObservableは渡したfilterによってcastされた型をもつ
 */
fun <T : CardEvent> PersonDao.filterRecordsAs(filter: (record: CardEvent) -> T?): Observable<T> {
    // Events for which the filter returns null are dropped, so a null result acts as a reject and
    // narrows to T.
    return a0_2<CardEvent>(relay).mapNotNull(filter)
}

/**
 * Createdに型がcastされたCardEventを、personIdを使って変換して流すObservableを返すクエリ
 */
fun PersonDao.findByPersonId(personId: PersonId?): Observable<CardEvent.Created> {
    // Each Created event is passed on as a copy with its personId replaced, even by null, whatever
    // id it carried.
    return r_2<CardEvent.Created, CardEvent.Created>(
        filterRecordsAs { if (it is CardEvent.Created) it else null }
    ) { record ->
        record.copy(personId = personId)
    }
}

/**
 * PersonIdに合致するUpdatedのCardEventを流すObservableを返すクエリ。Updatedに型がcastされる
 */
fun PersonDao.findEntriesByPersonId(personId: PersonId): Observable<CardEvent.Updated> {
    // Events whose type is not Updated are dropped first; then only exact personId matches pass.
    return filterRecordsAs { if (it is CardEvent.Updated) it else null }
        .o { it.personId == personId }
}
