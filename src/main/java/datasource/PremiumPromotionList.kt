/*
 * Exposes a promotion flow as a list that is visible only to non-premium users. Visibility is
 * recomputed from live state each time it is read, using the promotion list size, the user status
 * and the promotion state. observeItems turns changes in these sources into list changes through
 * toVisibilityChanges.
 */
package datasource

import app.items.ItemIterator
import app.items.ItemList
import app.items.ObservableValueList
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import core.option.None
import core.option.Option
import option.getOrDefault
import transition.Transition2
import transition.TransitionFlow
import transition.TransitionFlowFactory
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository
import app.webview.ValueSource
import visibility.toVisibilityChanges
import io.reactivex.rxjava3.core.Observable
/**
 * [プレミアム機能の説明] フローです。
 */
class PremiumPromotionList(
    private val userStatusStore: UserStatusRepository,
    premiumPromotionStoreFactory: TransitionFlowFactory,
    premiumPromotionKind: Transition2.TransitionCode,
) : TransitionFlow {
    /**
     * Fixed to None, so isPromotionVisible always takes the default true here and observeItems
     * falls back to Observable.never().
     */
    private val promotionState: Option<ValueSource<Boolean>> = None
    private val promotionList = ObservableValueList(premiumPromotionStoreFactory.createFlow(premiumPromotionKind))

    /**
     * Example: one promotion item and a non-premium user gives true. If the same user turns
     * premium, it gives false whatever the list holds.
     */
    val isPromotionVisible: Boolean
        get() = promotionList.size > 0 &&
            !userStatusStore.value.isPremiumMember &&
            (promotionState.map { it.getValue() }.getOrDefault(true))

    override fun observeItems(): Observable<ItemList.Change> {
        val promotionStateObservable = promotionState.map { it.observeChanges() }.getOrDefault(io.reactivex.rxjava3.core.Observable.never())
        // Only the premium flag is kept, so distinctUntilChanged below ignores other status
        // updates.
        val userStatusObservable = ObservableMap(userStatusStore.observeChanges()) { status: UserStatus ->
            status.isPremiumMember
        }
        val changes = Observable.z(
            promotionStateObservable,
            (userStatusObservable).distinctUntilChanged(),
            promotionList.changes(),
        )
        // 変化のたびに現在の表示状態を流し、初期状態と合わせてリストの変更に変換します。
        return toVisibilityChanges(ObservableMap(changes) { isPromotionVisible }, isPromotionVisible)
    }

    override val size: Int
        get() = when (isPromotionVisible) {
            // When visible, size is the whole promotion list size, even though get serves only
            // index 0.
            true -> promotionList.size
            else -> 0
        }

    override fun get(index: Int): Transition2.TransitionItem {
        // Only index 0 is served, and only while visible. Any other call throws
        // IllegalStateException.
        if (0 != index || size <= 0) {
            throw IllegalStateException("Unexpected index ($index) or size ($size).")
        }
        return promotionList[index] as Transition2.TransitionItem
    }

    override fun iterator(): Iterator<Transition2.TransitionItem> {
        return ItemIterator(this)
    }
}
