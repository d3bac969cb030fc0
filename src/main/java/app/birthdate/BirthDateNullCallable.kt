/*
 * Callable whose call always throws an IllegalStateException carrying the text of a new
 * RegisterEditingBirthDateUseCase.BirthDateNullException, so it never yields a date.
 */
package app.birthdate

import java.util.Date
import java.util.concurrent.Callable
import net.dorviria.common.domain.usecase.myPage.birthdate.RegisterEditingBirthDateUseCase

object BirthDateNullCallable : Callable<Date?> {

    override fun call() = throw IllegalStateException(RegisterEditingBirthDateUseCase.BirthDateNullException().toString())
}
