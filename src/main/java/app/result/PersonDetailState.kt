/*
 * Exposes one of two unrelated values behind a single ValueSource, chosen by which constructor
 * ran: a memo toggle state built from a profile and a memo count, or the name from readName
 * followed by dao profile updates mapped through ResultHandler. Each constructor sets variant and
 * fills primary and secondary with matching objects; every method switches on variant and casts
 * them back, so the casts only hold for the pairing the constructor set.
 */
package app.result

import app.colleague.MemoCountStore
import app.colleague.ToggleState
import core.option.None
import core.option.Option
import core.option.Some
import app.datasource.query.observeProfile
import app.display.DisplayCount
import app.handler.ResultHandler
import app.person2.PersonIdRawValueRepository
import app.person2.PersonProfile
import app.person2.PersonProfileSource as PersonProfileStore
import app.webview.ValueSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
// Variant 0 combines a profile store with a memo count store;
// variant 1 reads from a person dao for the id held by a repository.
class PersonDetailState : ValueSource<Any> {
    val variant: Int
    val primary: Any
    val secondary: Any

    constructor(personProfileStore: PersonProfileStore, countStore: MemoCountStore) {
        this.variant = 0
        this.primary = personProfileStore
        this.secondary = countStore
    }

    constructor(personDao: PersonDao, idRepository: PersonIdRawValueRepository) {
        this.variant = 1
        this.primary = personDao
        this.secondary = idRepository
    }

    override fun observeChanges(): Observable<Any> =
        when (variant) {
            // combineLatest emits only once both stores have emitted, then again on each emission
            // from either, each time mapped through toPersonState.
            0 -> Observable.combineLatest(
                (primary as PersonProfileStore).observeChanges(),
                (secondary as MemoCountStore).observeChanges()
            ) { profile, count -> toPersonState(profile, count) }
            else -> {
                val profile = (primary as PersonDao)
                    .observeProfile(PersonId((secondary as PersonIdRawValueRepository).value))
                // readName() is evaluated once here, when observeChanges is called, not on each
                // subscription.
                ObservableMap(profile, ResultHandler(this, 9)).startWith(readName())
            }
        }

    override fun getValue(): Any = when (variant) {
        0 -> toPersonState((primary as PersonProfileStore).getValue(), (secondary as MemoCountStore).getValue())
        else -> readName()
    }

    /**
     * Casts primary to PersonDao, so it is only valid for the dao variant.
     */
    fun readName(): String = (primary as PersonDao).findOwner(false).profile.name

    /**
     * Example: a profile with hasMemo and count 3 gives Enabled(3); no profile, or hasMemo false,
     * gives Disabled regardless of count.
     */
    fun toPersonState(personProfile: Option<PersonProfile>, count: DisplayCount): ToggleState =
        when (personProfile) {
            None -> ToggleState.Disabled
            is Some -> when (personProfile.value.hasMemo) {
                true -> ToggleState.Enabled(count)
                false -> ToggleState.Disabled
            }
        }
}
