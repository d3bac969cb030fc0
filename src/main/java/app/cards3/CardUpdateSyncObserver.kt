/*
 * Listens to the card data source's change stream and calls onStart on the chat callbacks for each
 * card update or reset event. start builds a filtered stream and subscribes a lambda observer to
 * it. It then hands the observer to the auto-dispose delegate, so disposing this object ends the
 * subscription. The subscribed flag keeps start from subscribing twice.
 */
package app.cards3

import android.content.Context
import app.navigation3.ChatCallbacks
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.CardSqliteDataSource.CardSourceEvent
import net.dorviria.datasource.sqlite.CardSqliteDataSource.CardSourceReset as SuccessWithLocalChange
import net.dorviria.datasource.sqlite.CardSqliteDataSource.CardSourceUpdate as Success

class CardUpdateSyncObserver(
    private val context: Context,
    private val cardDao: CardSqliteDataSource,
    private val serviceIntentResolver: ChatCallbacks,
) : AutoDisposable by AutoDisposeDelegate() {

    private var subscribed: Boolean = false

    // Subscribes only once; later calls do nothing
    fun start() {
        if (subscribed) return
        // Only events of the aliased CardSourceUpdate and CardSourceReset types pass, so no other
        // event ever reaches the observer.
        val updates = ObservableFilter(cardDao.changes) {
            it is Success || it is SuccessWithLocalChange
        }
        // Errors from the stream are not handled here; ON_ERROR_MISSING sends them to RxJava's
        // global error handler.
        val observer = LambdaObserver<CardSourceEvent>(
            { update ->
                val zenviRioIds = when (update) {
                    is Success -> update.cardIds
                    is SuccessWithLocalChange -> emptyList<Long>()
                    else -> null
                }
                // One contacts sync request is made per card update; the event names cards, not
                // persons, so all contacts are synced.
                if (zenviRioIds != null) {
                    serviceIntentResolver.onStart()
                }
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        )
        updates.subscribe(observer)
        // Registering the observer with the delegate lets disposal of this object cancel the
        // subscription.
        add(observer)
        subscribed = true
    }
}
