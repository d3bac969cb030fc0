/*
 * Posts notice comments for own cards and turns API error responses about cards into typed
 * CardException values. The handler class reads the status code and the "message" field of an
 * ApiException's JSON body. It picks a CardErrorType and hands the typed exception to
 * ReAuthErrorHandler, or hands over the original error when nothing matches.
 */
package app.domain.usecase

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import api.client.ApiException
import api.client.ApiProvider
import api.client.MyCardApi
import api.client.ReAuthErrorHandler
import java.net.HttpURLConnection
import app.deeplink.NetworkClient

class CardErrorMapping(
		private val apiProvider: ApiProvider<MyCardApi>,
		private val broadcastUtils: NetworkClient
) {
	private val cache = HashMap<Any, Any>()

	/**
	 * Posts [comment] as the notice comment of the own card [cardId]. The posted comment, read
	 * from the response's "notice_comment" (card_id, body), is kept in the cache under its card id.
	 */
	fun postNoticeComment(cardId: Long, comment: String): io.reactivex.rxjava3.core.Observable<TimestampHolder> =
		apiProvider.get().postNoticeComment(cardId, comment)
			.map { node -> node.get("notice_comment").let { TimestampHolder(it.get("card_id").asLong(), it.get("body").asText()) } }
			.doOnNext { cache[it.millis] = it }

	class CardErrorHandler(context: Context, broadcastUtils: NetworkClient) : ReAuthErrorHandler(context, broadcastUtils) {

		override fun onError(e: Throwable) {
			var parsed: Throwable? = null
			if (e is ApiException) {
				// The response value must be null or a JsonNode, since the cast throws for any
				// other type; a missing or JSON-null "message" gives null.
				val node = e.responseJson.value as JsonNode?
				val message = if (node != null) node.get("message")?.asText(null) else null

				// parse error response by status code and message
				when (e.statusCode) {
					HttpURLConnection.HTTP_BAD_REQUEST -> {
						// A 400 with any other message, or none, leaves parsed null, so the
						// original exception is passed on.
						when (message) {
							"not_transcribing" -> parsed = CardErrorMapping.CardException(CardErrorMapping.CardException.CardErrorType.NotTranscribing, message, e)
							"already_posted" -> parsed = CardErrorMapping.CardException(CardErrorMapping.CardException.CardErrorType.AlreadyPosted, message, e)
						}
					}
					HttpURLConnection.HTTP_NOT_FOUND -> {
						if (message != null) {
							// For example a 404 with "card_not_found" becomes a CardNotFound
							// CardException that keeps the message and wraps e as its cause.
							when (message) {
								"not_found", "card_not_found" -> parsed = CardErrorMapping.CardException(CardErrorMapping.CardException.CardErrorType.CardNotFound, message, e)
								"comment_not_found" -> parsed = CardErrorMapping.CardException(CardErrorMapping.CardException.CardErrorType.CommentNotFound, message, e)
							}
						}
					}
				}
			}
			// Other status codes and non-API errors reach the base handler unchanged.
			super.onError(if (parsed != null) parsed else e)
		}
	}

	class CardException(type: CardErrorMapping.CardException.CardErrorType, message: String?, cause: Throwable?) : Throwable(message, cause) {

		companion object;

		enum class CardErrorType {
			AlreadyPosted,

			NotTranscribing,

			Validation,

			CardNotFound,

			CommentNotFound
		}
	}
}
