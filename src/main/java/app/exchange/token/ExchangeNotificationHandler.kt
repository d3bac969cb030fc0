/*
 * On each FCM notification event, this handler restarts a single subscription. The subscription
 * takes the latest token from state, fetches exchange results for it and pushes each result into
 * events. Nothing is fetched until state has received a token; because state is a BehaviorSubject,
 * a token set earlier is reused.
 */
package app.exchange.token

import com.squareup.otto.Subscribe
import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import app.rx.dispatch.ObservableExtensions
import app.sync2.FcmNotificationEvent
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.PersonDao
import io.reactivex.rxjava3.disposables.Disposable

class ExchangeNotificationHandler(val useCase: SmartExchangeUseCase, val peopleUseCase: PersonDataLoader, val personDao: PersonDao) {
    val state: io.reactivex.rxjava3.subjects.BehaviorSubject<SmartExchangeToken> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
    val events: io.reactivex.rxjava3.subjects.PublishSubject<ExchangeResult> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    private var subscription: Disposable? = null

    @Subscribe
    fun onReceiveFcmNotificationEvent(ignore: FcmNotificationEvent): Disposable {
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<ExchangeResult>(
            { t -> events.onNext(t) },
            { },
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        // Disposing the previous subscription first keeps only one fetch chain alive per handler.
        subscription?.dispose()
        subscription = observer
        // A failed fetch completes quietly. Because of switchMap, a newer token cancels the fetch
        // for the older one.
        ObservableExtensions.applySchedulers(
            state.switchMap { useCase.fetchQrCodeManager(it.token).toObservable().onErrorComplete() }
                .switchMap { Observable.fromIterable(it.results) }
        ).subscribe(observer)
        return observer
    }
}
