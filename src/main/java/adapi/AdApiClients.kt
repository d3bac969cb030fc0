package adapi

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import net.eightapp.R
import s00.w_2
import t00.f_2

/**
 * Builds two clients that differ only in their endpoint string resource; every other builder
 * setting is the same for both.
 */
class AdApiClients(context: Context, provider: AdSource) {
    val eventApi = w_2.b_2().also { builder ->
        builder.c(context.getString(R.string.end_point_ad_api))
        builder.a(f_2.b())
        builder.b(u00.a_2(ObjectMapper()))
        // Both clients get the same source object from the AdSource.
        builder.e(provider.source)
    }.d()

    val impressionApi = w_2.b_2().also { builder ->
        builder.c(context.getString(R.string.end_point_ad_imp_api))
        builder.a(f_2.b())
        builder.b(u00.a_2(ObjectMapper()))
        builder.e(provider.source)
    }.d()
}
