/*
 * Reads the birth date being edited, maps it and saves it back through saveEditing, all on the io
 * scheduler. A missing editing value fails with BirthDateNullException.
 */
package net.dorviria.common.domain.usecase.myPage.birthdate

import birthdate.BirthDateRepository
import birthdatemapping.BirthDateMapper
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import app.dispatch5.SingleUseCase as NoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class RegisterEditingBirthDateUseCase(
    override val scope: UseCaseDispatcher,
    private val repository: BirthDateRepository,
    private val birthDateMapper: BirthDateMapper
) : NoArgUseCase<Unit> {

    override fun getSingle(): Single<Unit> = SingleFlatMap(
        SingleFromCallable { repository.getEditing() ?: throw BirthDateNullException() }
    ) {
        // The Single from saveEditing becomes the result, so its success or failure is the use
        // case's outcome.
        repository.saveEditing(birthDateMapper.map(it))
    }
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    class BirthDateNullException : RuntimeException()
}
