package app.educationalrecord

import app.core.sd.DateParser
import java.util.Date

/** A record's date as the educational record endpoints take it (yyyy-MM-dd, as they answer). */
internal fun Date?.toParam(): String = this?.let { DateParser.dateFormat().format(it) }.orEmpty()

/** The id of the record in an answer of the create / update endpoints. */
internal fun com.fasterxml.jackson.databind.JsonNode.recordId(): String =
    (path("educational_record").takeIf { !it.isMissingNode } ?: this).path("id").asText()

/**
 * Reloads the own profile (with its educational records) into the local store, as
 * app.mapping2.RemoteFetchUseCase does.
 */
fun reloadOwnProfile(
    apiProvider: api.client.ApiProvider<api.client.ProfileApi>,
    realmProvider: app.model5.RealmProvider,
): io.reactivex.rxjava3.core.Single<Unit> =
    apiProvider.get().getProfile(false)
        .firstOrError()
        .map { node -> realmProvider.writeTransaction(app.mapping2.SaveProfileTransaction(node)) }
