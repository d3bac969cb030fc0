package app.card.edit

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.webview.MutableValue
import core.option.None
import core.option.Option
import core.option.Some
import javax.inject.Inject
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import io.reactivex.rxjava3.core.Single

class CareerDateToEditor @Inject constructor(
        override val scope: UseCaseDispatcher,
        val storage: MutableValue<Option<EditingCardInfo>>
) : OneArgUseCase<CareerDate, Unit> {

    override fun getSingle(careerDateTo: CareerDate): Single<Unit> {
        return Single.fromCallable<Unit> {
            // The stored card is replaced by a copy with the new date, so observers of the storage
            // see the change.
            val result = storage.getValue()
            when (result) {
                // With no edit in progress the date is dropped silently and the Single still
                // succeeds.
                None -> Unit
                is Some -> {
                    storage.update(Some(result.value.copy(dateTo = careerDateTo)))
                }
            }
        }
    }
}
