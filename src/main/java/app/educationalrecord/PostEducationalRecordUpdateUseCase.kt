package app.educationalrecord

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Posts to the feed that the educational records of [getSingle]'s ids were added. */
class PostEducationalRecordUpdateUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
) : OneArgUseCase<List<String>, Unit> {

    override fun getSingle(arg: List<String>): Single<Unit> =
        apiProvider.get().postEducationalRecordUpdate(arg)
            .toSingleDefault(Unit)
            .subscribeOn(Schedulers.io())
}
