package net.dorviria.common.domain.usecase.myPage.birthdate

import birthdate.BirthDateRepository
import birthdatemapping.BirthDateMapper
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as j_2
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as l_2
import app.dispatch5.SingleUseCase as NoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class RegisterEditingBirthDateUseCase(
    override val scope: UseCaseDispatcher,
    private val repository: BirthDateRepository,
    private val birthDateMapper: BirthDateMapper
) : NoArgUseCase<Unit> {

    /**
     * A null editing value fails the Single with BirthDateNullException, and nothing is saved.
     */
    override fun getSingle(): Single<Unit> = j_2(
        l_2 { repository.getEditing() ?: throw BirthDateNullException() }
    ) {
        repository.saveEditing(birthDateMapper.map(it))
    }
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    class BirthDateNullException : RuntimeException()
}
