package app.cards3

import android.content.Context
import app.navigation3.ChatCallbacks
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver as k_2
import app.rx.r_2
import net.dorviria.datasource.sqlite.CardSqliteDataSource

class CardUpdateSyncObserver(
    private val context: Context,
    private val cardDao: CardSqliteDataSource,
    private val serviceIntentResolver: ChatCallbacks,
) : AutoDisposable by AutoDisposeDelegate() {

    private var subscribed: Boolean = false

    // Subscribes only once; later calls do nothing
    fun subscribe() {
        // The flag is set only after the observer is registered, so calls that return early add no
        // second subscription.
        if (subscribed) return
        val updates = r_2(cardDao.changes) {
            // Only the two success variants pass, which makes the null branch below unreachable in
            // practice.
            it is CardUpdate.Success || it is CardUpdate.SuccessWithLocalChange
        }
        val observer = k_2<CardUpdate>(
            { update ->
                val zenviRioIds = when (update) {
                    is CardUpdate.Success -> update.zenviRioIds
                    is CardUpdate.SuccessWithLocalChange -> update.zenviRioIds
                    else -> null
                }
                // One counter-update service request is started per successful update, carrying
                // its shared person ids.
                if (zenviRioIds != null) {
                    serviceIntentResolver.createIntent(
                        UpdateNonPersonalizedContactsCounterRequest.sumInstance(
                            zenviRioIds = zenviRioIds
                        )
                    ).also { intent -> context.startService(intent) }
                }
            },
            Functions.e,
            Functions.c,
        )
        updates.c(observer)
        // Registered for auto-disposal, so disposing this object also ends the subscription.
        add(observer)
        subscribed = true
    }
}
