/*
 * Loads the message state from the SQLite card data source on the IO scheduler and remembers the
 * latest loaded state for getValue.
 */
package ex

import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import message.Message as MessageState
import message.MessageValueSource as StateProvider
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import app.person2.PersonIdRawValueRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.Observable

internal class SqliteStateProvider(
    private val dataSource: CardSqliteDataSource,
    private val repository: PersonIdRawValueRepository
) : StateProvider {

    /**
     * Null until a load has been delivered; getValue throws IllegalStateException until then.
     */
    private var state: MessageState? = null

    override fun getValue(): MessageState = state ?: throw IllegalStateException()

    override fun observeChanges(): Observable<MessageState> {
        // Not shared: each subscription runs its own load, emits one state and completes.
        val loaded: Observable<MessageState> = RxJavaPlugins.onAssembly(ObservableFromCallable<MessageState> { repository.load(dataSource) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()))
        // Remembers the last loaded state for getValue().
        return ObservableDoOnEach(loaded, { loadedState: MessageState -> state = loadedState }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
    }
}
