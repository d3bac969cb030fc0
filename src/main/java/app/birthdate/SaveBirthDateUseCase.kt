package app.birthdate

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.birthdate.BirthDateRepository
import java.util.Date
import zb.s_2

/**
 * Stores the given date through BirthDateRepository, on the supplied dispatcher.
 */
class SaveBirthDateUseCase(
    scheduler: UseCaseDispatcher,
    private val repository: BirthDateRepository
) : OneArgUseCase<Date> {

    override fun getSingle(date: Date): s_2<Unit> {
        // The repository write is wrapped in s_2.l, so it happens inside the returned s_2.
        return s_2.l { repository.putBirthDate(date) }
    }

    override val scope: UseCaseDispatcher = scheduler
}
