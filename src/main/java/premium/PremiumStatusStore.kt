package premium

import io.reactivex.rxjava3.core.Observable

/**
 * The user's premium status now (getValue) and as it changes (observeChanges).
 */
interface PremiumStatusStore {
    fun observeChanges(): Observable<PremiumStatus>

    fun getValue(): PremiumStatus
}
