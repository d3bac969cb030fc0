package app.net

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Derives a new OkHttpClient from source with the interceptor appended, and leaves source itself
 * unchanged.
 */
class InterceptingClient(source: OkHttpClient, interceptor: Interceptor) {

    val client: OkHttpClient

    init {
        client = source.newBuilder().also { builder ->
            builder.addInterceptor(interceptor)
        }.let {
            it.build()
        }
    }
}
