/*
 * Derives the profile menu for a person from the profile source and the share-status flow.
 * Whenever either input emits, createItems rebuilds the list from both sources' current getValue.
 * The result is stored in items for synchronous reads.
 */
package app.person.detail

import core.option.None
import core.option.Option
import core.option.Some
import app.model5.RealmProvider
import app.person.detail2.NestedBooleanFlow
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import app.colleague.ProfileMenuFlow
import app.rx.dispatch.handleErrors
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem

class ProfileCardDetailMenuItemsStore(
    private val personProfileSource: PersonProfileSource,
    private val personDetailShareStatusStore: NestedBooleanFlow,
    private val realmManager: RealmProvider
) : ProfileMenuFlow
{
    // Computed once at construction from whatever the sources hold then; if the profile source has
    // not emitted yet, its getValue gives None and this starts as None.
    private var items : Option<List<ProfileCardDetailMenuItem>> = createItems()

    private fun createItems() : Option<List<ProfileCardDetailMenuItem>> {
        val res = sequence {
            val profile = personProfileSource.getValue().getOrNull()
            // A person not linked with the user (or absent) gets no items at all, so the result becomes None.
            if (profile == null || !profile.isLinked) {
                return@sequence
            }

            val isShared = personDetailShareStatusStore.getValue().getOrNull()
            // An unknown share status adds no share entry. A linked profile with status true gives
            // NotShare, UpdateRequest, Delete, Report; with no status it gives just the last
            // three.
            if (isShared != null) {
                if (isShared) {
                    yield(ProfileCardDetailMenuItem.NotShare)
                } else {
                    yield(ProfileCardDetailMenuItem.Share)
                }
            }

            listOf(
                ProfileCardDetailMenuItem.UpdateRequest,
                ProfileCardDetailMenuItem.Delete,
                ProfileCardDetailMenuItem.Report,
            ).forEach {
                yield(it)
            }
        }
        val list = res.toList()
        // A linked profile always yields at least three items, so the list is empty only for a
        // missing or unlinked profile.
        return if (list.isEmpty()) None else Some(list)
    }

    // combineLatest emits only after both sources have emitted once. The paired values are
    // ignored, because createItems reads each source's getValue, which must already reflect what
    // was emitted. Each call builds and shares a separate chain.
    override fun observeChanges(): Observable<Option<List<ProfileCardDetailMenuItem>>> =
        Observable.combineLatest(
            personProfileSource.observeChanges().map { it },
            personDetailShareStatusStore.observeChanges().map { it },
            BiFunction {p: Option<PersonProfile>, s: Option<Boolean> ->
                Pair(p, s)
            }
        )
            .observeOn(Schedulers.io())
            .map {
                realmManager.readQuery {
                    createItems()
                }
            }
            .handleErrors()
            .doOnNext { items = it }
            .share()

    override fun getValue() : Option<List<ProfileCardDetailMenuItem>> = items
}
