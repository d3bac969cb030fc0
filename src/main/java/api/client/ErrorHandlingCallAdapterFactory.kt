/*
 * Wraps each RxJava 3 call adapter so that any error from a call is first mapped and shown to the
 * ErrorHandler, then still delivered to the subscriber. get asks RxJava3CallAdapterFactory for the
 * adapter and wraps it, and adapt hooks onErrorResumeNext onto whichever reactive type the
 * delegate built. mapError turns an HttpException with a JSON body into an ApiException by reading
 * one of four body shapes, and passes any other error through unchanged. If the handler throws,
 * the thrown error replaces the mapped one.
 */
package api.client

import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import json.field
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

/**
 * Retrofitが `Call` を生成する時に利用するcallAdapterFactory。
 * Retrofitによるエラーハンドリングを統一する
 *
 * ###やっていること
 * * Http2xx以外の処理すべてを共通のエラーハンドリング処理にゆだねる
 *    * [ApiException] を生成して [ErrorHandler] から流す
 */
class ErrorHandlingCallAdapterFactory(private val handler: ErrorHandler) : CallAdapter.Factory() {
    private val adapterFactory = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null for return types the RxJava 3 factory does not handle, so get also returns null and
        // Retrofit tries the next adapter factory.
        val callAdapter = adapterFactory[returnType, annotations, retrofit]
        if (callAdapter != null) {
            return ErrorHandlingCall<Any, Any>(callAdapter as CallAdapter<Any, Any>, handler)
        }
        return null
    }

    class ErrorHandlingCall<R, T>(
        val delegate: CallAdapter<R, T>,
        private val handler: ErrorHandler
    ) : CallAdapter<R, T> {

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): T {
            // Only Observable, Single, Completable, Maybe and Flowable are wrapped; any other
            // adapted value throws at adapt time.
            return when (val o = delegate.adapt(call)) {
                is Observable<*> -> o.onErrorResumeNext { e: Throwable -> Observable.error(handled(e)) }
                is Single<*> -> o.onErrorResumeNext { e: Throwable -> Single.error(handled(e)) }
                is Completable -> o.onErrorResumeNext { e: Throwable -> Completable.error(handled(e)) }
                is Maybe<*> -> o.onErrorResumeNext { e: Throwable -> Maybe.error(handled(e)) }
                is Flowable<*> -> o.onErrorResumeNext { e: Throwable -> Flowable.error(handled(e)) }
                else -> throw UnsupportedOperationException("Cannot adapt to unexpected type (${o?.javaClass?.simpleName}).")
            } as T
        }

        /** The mapped error, or the error that the handler hands on by throwing it. */
        private fun handled(e: Throwable): Throwable = mapError(e).let { try { handler.onError(it); it } catch (t: Throwable) { t } }

        companion object {
            private fun mapError(e: Throwable): Throwable {
                return when (e) {
                    is HttpException -> {
                        val se = e.code()
                        // The check below is an exact, case-sensitive string match:
                        // "application/json" alone or "charset=UTF-8" takes the non-JSON branch,
                        // which keeps only the status and the exception's message.
                        val contentType = e.response()?.raw()?.headers?.get("Content-Type")
                        // peek reads ahead without consuming the buffered source, which leaves the
                        // body readable for responseJson; if parsing fails for any reason, root is
                        // null and the same fallback ApiException is built.
                        val isT = e.response()?.errorBody()?.source()?.peek()?.inputStream()
                        val isJson = contentType == "application/json; charset=utf-8"
                        when {
                            isJson ->  {
                                // Read through a peek, so ApiException.responseJson can read the
                                // body again.
                                val root = try { ObjectMapper().readTree(isT) } catch (ex: Exception) { null }
                                    ?: return ApiException(se, null, null, e.message, null, e)
                                // Branch order matters: a body with both "error" and
                                // "error_description" takes the first branch even if "error" is an
                                // object with a code.
                                when {
                                    root.has("error") && root.has("error_description") -> {
                                        val errorMessage = root.field("error_description").asText(null)
                                        // A missing key gives null; a present but non-numeric
                                        // value gives 0 through asInt.
                                        val errorCode = root.get("error_code")?.asInt()
                                        ApiException(se, errorCode, null, errorMessage, null, e)
                                    }
                                    root.has("error") -> {
                                        val rootError = root.get("error")
                                        val detailedMessage = rootError.get("message")?.asText(null)
                                        val errorCode = rootError.get("code")?.asInt()
                                        // Example:
                                        // {"error":{"message":"m","code":12,"reasons":[3,4]}}
                                        // yields errorCode 12, message "m" and reasonCode 3.
                                        ApiException(se, errorCode, null, detailedMessage, rootError.get("reasons")?.firstOrNull()?.asInt(), e)
                                    }
                                    root.has("errors") -> {
                                        val errors = root.get("errors")
                                        val errorCode = errors.get("code")?.asInt()
                                        // When "retry_after" is present, the message is that
                                        // literal string, so callers can match it with
                                        // hasStatusAndMessage.
                                        if (errors.has("retry_after")) {
                                            ApiException(se, errorCode, null, "retry_after", null, e)
                                        } else {
                                            val message = errors.get("message")?.asText(null)
                                            ApiException(se, errorCode, null, message, null, e)
                                        }
                                    }
                                    else -> {
                                        val title = root.get("title")?.asText(null)
                                        val message = root.get("message")?.asText(null)
                                        val mayErrorCode = root.get("code")?.asInt()
                                        // This is the only shape that fills detail, taken from
                                        // "title".
                                        ApiException(se, mayErrorCode, title, message, root.get("reasons")?.firstOrNull()?.asInt(), e)
                                    }
                                }
                            }
                            else -> ApiException(se, null, null, e.message, null, e)
                        }
                    }
                    else -> e
                }
            }
        }

        /**
         * Passes the delegate's body type on, so Retrofit picks the response converter for the
         * same type.
         */
        override fun responseType(): Type = delegate.responseType()
    }
}
