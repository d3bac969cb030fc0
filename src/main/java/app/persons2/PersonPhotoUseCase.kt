package app.persons2

import android.net.Uri
import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.mapping2.CaseMapper
import core.option.Option
import net.dorviria.domain.person.PersonId
import app.dispatch.ResponseMapper
import io.reactivex.rxjava3.core.Single

class PersonPhotoUseCase(
    dispatcher: UseCaseDispatcher,
    val apiProvider: ApiProvider<PeopleApi>
) : OneArgUseCase<PersonId, Option<Uri>> {

    override val scope: UseCaseDispatcher = dispatcher

    /**
     * Only one photo is requested; the response is mapped to its URL, a not-found case goes
     * through rethrowNotFound, and the result is returned as Option.
     */
    override fun getSingle(personId: PersonId): Single<Option<Uri>> {
        return apiProvider.get()
            .getPersonPhoto(
                personId = personId.value,
                photoSize = 1
            )
            .map(ResponseMapper.PHOTO_URL)
            .onErrorReturn(CaseMapper.rethrowNotFound)
            .singleOrError() as Single<Option<Uri>>
    }
}
