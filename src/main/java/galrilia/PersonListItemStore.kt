/*
 * Holds the latest display rows built from each repository snapshot and shares that stream among
 * observers.
 */
package galrilia

import app.rx.dispatch.applySchedulers
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

/** スキルタグ付人物の表示項目リストを保持するクラス. */
class PersonListItemStore(private val repository: SkillTaggedPeopleRepository) : ValueSource<List<PersonListItem>> {

    private var value: List<PersonListItem> = emptyList()
    override fun getValue(): List<PersonListItem> = value

    /**
     * The cached value is written only while the shared stream has a subscriber; until the first
     * emission, getValue returns an empty list.
     */
    private val liveItems: Observable<List<PersonListItem>> = repository.read()
        .toObservable()
        .map { it.toPersonListItems() }
        .applySchedulers()
        .doOnNext { value = it }
        .share()

    override fun observeChanges(): Observable<List<PersonListItem>> {
        return liveItems.hide()
    }
}
