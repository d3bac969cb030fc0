package app.state

import app.search2.SearchScope
import app.userstatus.UserStatusRepository
import io.reactivex.rxjava3.core.Observable

/**
 * The search scopes shown as tabs of the person search, in page order: the user's own cards, the
 * colleagues (only for a member of an Eight team, whose company network can be searched) and all
 * of Eight.
 */
class SectionList(private val userStatusStore: UserStatusRepository) {

    private fun scopes(isEightTeamMember: Boolean): List<SearchScope> =
        if (isEightTeamMember) listOf(SearchScope.ME, SearchScope.COLLEAGUES, SearchScope.EIGHT)
        else listOf(SearchScope.ME, SearchScope.EIGHT)

    private val current: List<SearchScope>
        get() = scopes(userStatusStore.value.isEightTeamMember)

    operator fun get(index: Int): SearchScope = current[index]

    val size: Int
        get() = current.size

    /** Emits the scope list each time it changes (team membership of the user status). */
    fun observe(): Observable<List<SearchScope>> =
        userStatusStore.observeChanges()
            .map { it.isEightTeamMember }
            .distinctUntilChanged()
            .map { scopes(it) }
}
