package app.userstatus

import io.reactivex.rxjava3.core.Observable

/**
 * Keeps the current UserStatus and tells its changes.
 */
interface UserStatusRepository {
    val value: UserStatus

    fun observeChanges(): Observable<UserStatus>

    /** A status from the server is at hand (not only the placeholder). */
    fun isLoaded(): Boolean
}
