package api.client

import retrofit2.Retrofit

/**
 * Hands out the Retrofit client of one API interface. The client is built from the given builder
 * on first use, with an [ErrorHandlingCallAdapterFactory] so that every call's HTTP errors become
 * [ApiException]s passed to [errorHandler]; later calls return the same client.
 */
class ApiProvider<T>(
    private val builder: Retrofit.Builder,
    private val service: Class<T>,
    private val errorHandler: ErrorHandler
) {
    private var api: T? = null

    @Synchronized
    fun get(): T = api ?: builder
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(errorHandler))
        .addCallAdapterFactory(BodyCallAdapterFactory)
        .build()
        .create(service)
        .also { api = it }

    /**
     * A client of the same API whose calls hand their errors to [errorHandler] instead of this
     * provider's handler (NikkeiUseCase's account link): built anew on a copy of the builder without
     * the error adapter that [get] adds.
     */
    fun withCallback(errorHandler: ErrorHandler): T {
        val copy = builder.build().newBuilder()
        copy.callAdapterFactories().removeAll { it is ErrorHandlingCallAdapterFactory }
        return ApiProvider(copy, service, errorHandler).get()
    }
}
