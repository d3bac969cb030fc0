/*
 * Converts the user status repository's premium status into PremiumStatus, both as a stream and as
 * a current value.
 */
package datasource

import premium.PremiumStatus
import premium.PremiumStatusStore
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository
import io.reactivex.rxjava3.core.Observable
/**
 * [UserStatusRepository] の情報を提供するデータソース
 */
class UserStatusDataSource(private val userStatusStore: UserStatusRepository) : PremiumStatusStore {
    override fun observeChanges(): Observable<PremiumStatus> {
        // Both paths use PremiumStatus.from, so the stream and getValue agree.
        // distinctUntilChanged drops updates that leave the status unchanged.
        return userStatusStore.observeChanges().map { it: UserStatus ->
            PremiumStatus.from(it.premiumStatus)
        }.distinctUntilChanged()
    }

    override fun getValue(): PremiumStatus {
        return PremiumStatus.Companion.from(userStatusStore.value.premiumStatus)
    }
}
