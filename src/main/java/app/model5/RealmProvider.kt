/*
 * Contract for opening, querying, observing, writing, wiping and deleting the app's Realm
 * database, with query lambdas given a shared RealmQueries receiver alongside the Realm.
 */
package app.model5

import io.reactivex.rxjava3.core.Observable
import io.realm.Realm

interface RealmProvider {
    fun getDefaultRealm(): Realm
    fun hasError(): Boolean
    fun <R> readQuery(query: RealmQueries.(Realm) -> R): R
    fun deleteRealmFile()
    fun observeRealm(doOnSubscribe: RealmQueries.(Realm) -> Unit, doFinally: () -> Unit): Observable<Realm>
    fun executeTransaction(transaction: Realm.Transaction)
    fun getQueries(): RealmQueries
    fun writeTransaction(transaction: RealmQueries.(Realm) -> Unit)
    fun clearAll()
}
