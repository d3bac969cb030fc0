package helper

import api.client.ApiProvider
import api.client.ErrorHandler
import di.provider.ScopeKey
import retrofit2.Retrofit

/**
 * Builds the API providers of di.provider: one [ApiProvider] of [service] over the shared Retrofit
 * builder, whose calls hand their HTTP errors to [errorHandler]. The scope key only marks the module.
 */
object ApiProviders {
    @JvmStatic
    fun <T> createProvider(scope: ScopeKey, builder: Retrofit.Builder, service: Class<T>, errorHandler: ErrorHandler): ApiProvider<T> =
        ApiProvider(builder, service, errorHandler)
}
