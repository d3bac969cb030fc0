package app.birthdate

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.birthdate.BirthDateRestoreState as BirthDateRepository
import java.util.Date
import io.reactivex.rxjava3.core.Single

/**
 * Stores the given date through BirthDateRepository, on the supplied dispatcher.
 */
class SaveBirthDateUseCase(
    scheduler: UseCaseDispatcher,
    private val repository: BirthDateRepository
) : OneArgUseCase<Date, Unit> {

    override fun getSingle(date: Date): Single<Unit> {
        // The repository write is wrapped in Single.l, so it happens inside the returned Single.
        return Single.fromCallable { repository.update(date) }
    }

    override val scope: UseCaseDispatcher = scheduler
}
