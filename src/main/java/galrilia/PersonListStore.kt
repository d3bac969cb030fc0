/*
 * Turns each repository snapshot's network people into person ids and caches the latest list for
 * getValue.
 */
package galrilia

import app.person2.PersonIdentity
import app.rx.dispatch.applySchedulers
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

/** スキルタグ付人物のリストを保持するクラス. */
class PersonListStore(private val repository: SkillTaggedPeopleRepository) :
    ValueSource<List<PersonIdentity.Id>> {

    private var value: List<PersonIdentity.Id> = emptyList()
    override fun getValue(): List<PersonIdentity.Id> = value

    /**
     * Because doOnNext follows share, each observer's subscription writes the cache for every
     * emission; until one subscribes, getValue stays an empty list.
     */
    private val itemsFlow: Observable<List<PersonIdentity.Id>> =
        repository.read()
            .toObservable()
            .map { people -> people.myNetworkPeople.map { PersonIdentity.Id(it) } }
            .applySchedulers()
            .share()
            .doOnNext { value = it }

    override fun observeChanges(): Observable<List<PersonIdentity.Id>> = itemsFlow.hide()
}
