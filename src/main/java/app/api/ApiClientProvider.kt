package app.api

import api.client.ApiProvider

/**
 * Hands the repositories the client of one API interface, taken from its [ApiProvider] on each
 * call (the provider builds it once and then returns the same client).
 */
class ApiClientProvider<T>(private val apiProvider: ApiProvider<T>) {
    fun get(): T = apiProvider.get()
}
