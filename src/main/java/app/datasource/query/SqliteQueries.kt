/*
 * Builds filtered views over the DAO's relay of card events: a plain predicate filter, a casting
 * filter, and two person-based queries built on the casting filter for Created and Updated events.
 * Every query sees each event the relay emits, whatever its record type.
 */
package app.datasource.query

import app.rx.dispatch.mapNotNull
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable
/**
 * 指定されたfilterに合致したCardEventのみを流すObservableを返すクエリ。中身では常にすべてのデータに対してfilterが適用される。recordTypeは考慮しない
 */
fun PersonDao.filterRecords(filter: (record: CardEvent) -> Boolean): Observable<CardEvent> {
    return relay.filter { filter(it) }
}

/**
 * 指定されたfilterに合致したCardEventのみを流すObservableを返すクエリ。
 * 中身では常にすべてのデータに対してfilterが適用されるが、returnされたObservableは渡したfilterによってcastされた型をもつ
 */
fun <T : CardEvent> PersonDao.filterRecordsAs(filter: (record: CardEvent) -> T?): Observable<T> {
    // Events for which filter returns null are not emitted, so a cast lambda works as a type
    // filter and a type conversion at once.
    return relay.mapNotNull(filter)
}

/**
 * Createdに型がcastされたCardEventを、personIdを使って変換して流すObservableを返すクエリ
 */
fun PersonDao.findByPersonId(personId: PersonId?): Observable<CardEvent.Created> {
    // Each Created event is passed on as a copy with its personId replaced (kept when null), whatever
    // id it carried.
    return filterRecordsAs { if (it is CardEvent.Created) it else null }.map { record ->
        record.copy(personId = personId ?: record.personId)
    }
}

/**
 * PersonIdに合致するUpdatedのCardEventを流すObservableを返すクエリ。Updatedに型がcastされる
 */
fun PersonDao.findEntriesByPersonId(personId: PersonId): Observable<CardEvent.Updated> {
    // Only Updated events whose personId equals the argument pass; all others are dropped.
    return filterRecordsAs { if (it is CardEvent.Updated) it else null }
        .filter { it.personId == personId }
}
