/*
 * Fetches a person's photo URL and wraps it as Some holding a Uri, or as None when the server
 * answers 404.
 */
package app.persons2

import android.net.Uri
import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import api.client.ApiException
import core.option.None
import core.option.Some
import json.getString
import core.option.Option
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

class PersonPhotoUseCase(
    dispatcher: UseCaseDispatcher,
    val apiProvider: ApiProvider<PeopleApi>
) : OneArgUseCase<PersonId, Option<Uri>> {

    override val scope: UseCaseDispatcher = dispatcher

    override fun getSingle(personId: PersonId): Single<Option<Uri>> {
        // The URL is read from the response's person.photo object under the url key. Any error
        // other than an ApiException with status 404 is rethrown, and singleOrError fails when
        // there is no item or more than one.
        return apiProvider.get()
            .getPersonPhoto(
                personId = personId.value,
                photoSize = 1
            )
            .map<Option<Uri>> { Some(Uri.parse(getString(it.get("person").get("photo"), "url"))) }
            .onErrorReturn { e -> if (e is ApiException && e.isStatus(404)) None else throw e }
            .singleOrError() as Single<Option<Uri>>
    }
}
