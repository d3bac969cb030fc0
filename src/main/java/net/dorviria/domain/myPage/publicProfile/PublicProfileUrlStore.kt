package net.dorviria.domain.myPage.publicProfile

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.myPage.publishingPolicies.TalneNixStatus

/**
 * The own public profile URL and whether its page is public, as the profile API last told them
 * (the my-profile reload) or last took them (the edit screen's updates). Starts with an empty
 * identifier and no status.
 */
class PublicProfileUrlStore(baseUrl: String) {

    private val url = BehaviorRelay.createDefault(PublicProfileUrl(baseUrl, ""))
    private val status = BehaviorRelay.create<TalneNixStatus>()

    /** The current URL, then each one stored. */
    fun updates(): Observable<PublicProfileUrl> = url.hide()

    val publicProfileUrl: PublicProfileUrl get() = url.value!!

    fun updateIdentifier(identifier: String) = url.accept(publicProfileUrl.copy(identifier = identifier))

    /** The current status once one is known, then each one stored. */
    fun talneNixUpdates(): Observable<TalneNixStatus> = status.hide()

    /** Null until the profile API told it. */
    val talneNix: TalneNixStatus? get() = status.value

    fun updateTalneNix(newStatus: TalneNixStatus) = status.accept(newStatus)
}
