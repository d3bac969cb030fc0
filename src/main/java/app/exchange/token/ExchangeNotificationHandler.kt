package app.exchange.token

import app.feed3.ErrorOrPhotoConsumer
import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import app.rx.dispatch.ObservableExtensions
import app.sync2.FcmNotificationEvent
import labeldata.ResultMapper
import net.dorviria.datasource.sqlite.PersonDao
import r9.h_2

class ExchangeNotificationHandler(val useCase: SmartExchangeUseCase, val peopleUseCase: PersonDataLoader, val personDao: PersonDao) {
    val state: wc.a_2<SmartExchangeToken> = wc.a_2(null)
    val events: wc.b_2<ExchangeResult> = wc.b_2()

    @h_2
    fun onReceiveFcmNotificationEvent(ignore: FcmNotificationEvent): ac.b_2 {
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<ExchangeResult>(
            { t -> events.onNext(t) },
            ErrorOrPhotoConsumer.errorHandlerB,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        ObservableExtensions.applySchedulers(
            state.q { useCase.fetchQrCodeManager(it.token).toObservable() }
                .q(ResultMapper.toResult)
        ).c(observer)
        return observer
    }
}
