/*
 * Derives mutual-acquaintance list info from a person profile store's changes and caches the
 * latest value for synchronous reads. Each present profile is turned into a title with the total
 * count, the rows from produceMutualAcquaintanceItems, the person's name, and the first current
 * company. The chain is shared through publish and refCount, so all observers use one upstream
 * subscription. As a result, the cache is filled only while someone observes.
 */
package app.colleague

import android.content.Context
import app.person2.PersonProfile
import app.person2.PersonProfileSource as PersonProfileStore
import app.rx.dispatch.mapNotNull
import app.webview.ValueSource
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.eightapp.R

class ProfileInfoStore(
    private val context: Context,
    personProfileStore: PersonProfileStore
) : ValueSource<MutualAcquaintanceListInfo> {

    /**
     * Set from the shared flow, and it stays null until the first present profile has passed
     * through.
     */
    private var info: MutualAcquaintanceListInfo? = null

    private val flow: Observable<MutualAcquaintanceListInfo> = personProfileStore.observeChanges()
        .mapNotNull(ProfileInfoExtractor)
        .map { createInfo(it) }
        .doOnNext { info = it }
        .publish()
        .refCount()

    /**
     * Throws IllegalStateException if called before any value has been observed.
     */
    override fun getValue(): MutualAcquaintanceListInfo =
        info ?: throw IllegalStateException()

    override fun observeChanges(): Observable<MutualAcquaintanceListInfo> = flow

    private fun createInfo(profile: PersonProfile): MutualAcquaintanceListInfo {
        // runBlocking collects every row into a list on the calling thread before the info is
        // built.
        val items = runBlocking { flow<PersonListItem> { produceMutualAcquaintanceItems(profile) }.toList() }
        // An absent mutual-acquaintance result puts 0 in the title, and having no current job card
        // gives an empty company name.
        return MutualAcquaintanceListInfo(
            title = context.getString(
                R.string.people_details_mutual_acquaintance_suggest_title,
                profile.mutualAcquaintance.getOrNull()?.totalCount ?: 0
            ),
            items = items,
            personName = profile.fullName,
            companyName = profile.currentJobCards.firstOrNull()?.companyName.orEmpty()
        )
    }

    /**
     * Unwraps the Option so that mapNotNull drops changes that carry no profile.
     */
    private object ProfileInfoExtractor : (Option<PersonProfile>) -> PersonProfile? {
        override fun invoke(option: Option<PersonProfile>): PersonProfile? {
            return option.getOrNull()
        }
    }
}
