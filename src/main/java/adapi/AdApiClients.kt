package adapi

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import net.eightapp.R
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Builds two clients that differ only in their endpoint string resource; every other builder
 * setting is the same for both. The setting `app.server` (as for the app's other end points,
 * DefaultEnvironmentConfigProvider) points both at that server.
 */
class AdApiClients(context: Context, provider: AdSource) {
    val eventApi = Retrofit.Builder().also { builder ->
        builder.baseUrl(System.getProperty("app.server") ?: context.getString(R.string.end_point_ad_api))
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        builder.addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(ObjectMapper()))
        // Both clients get the same source object from the AdSource.
        builder.client(provider.source)
    }.build()

    val impressionApi = Retrofit.Builder().also { builder ->
        builder.baseUrl(System.getProperty("app.server") ?: context.getString(R.string.end_point_ad_imp_api))
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        builder.addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(ObjectMapper()))
        builder.client(provider.source)
    }.build()
}
