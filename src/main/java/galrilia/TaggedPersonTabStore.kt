/*
 * Builds the two tab items, linked first and collaboratable second, from each repository
 * snapshot's count fields, and caches the latest list for getValue.
 */
package galrilia

import app.display.DisplayCount
import app.rx.dispatch.applySchedulers
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class TaggedPersonTabStore(
    repository: SkillTaggedPeopleRepository
) : ValueSource<List<TaggedPersonTabItem>> {

    /**
     * Starts with both tabs at zero, so getValue returns two tabs before any snapshot arrives.
     */
    private var value = listOf(
        TaggedPersonTabItem(PersonTabKind.LINKED_PERSON, DisplayCount(0)),
        TaggedPersonTabItem(PersonTabKind.COLLABORATABLE_PERSON, DisplayCount(0))
    )

    /**
     * The cache is written in doOnNext before share, so it is written once per emission however
     * many observers there are, and only while one is subscribed.
     */
    private val tabsFlow: Observable<List<TaggedPersonTabItem>> = repository.read()
        .toObservable()
        .map { people ->
            listOf(
                TaggedPersonTabItem(PersonTabKind.LINKED_PERSON, DisplayCount(people.myNetworkPeopleCount)),
                TaggedPersonTabItem(PersonTabKind.COLLABORATABLE_PERSON, DisplayCount(people.collaboratablePeopleCount))
            )
        }
        .doOnNext { value = it }
        .applySchedulers()
        .share()

    override fun getValue(): List<TaggedPersonTabItem> = value

    override fun observeChanges(): Observable<List<TaggedPersonTabItem>> {
        return tabsFlow.hide()
    }
}
