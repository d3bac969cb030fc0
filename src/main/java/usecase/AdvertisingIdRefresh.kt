package usecase

import android.content.Context
import api.client.AccountApi
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.core.Completable

/**
 * The daily launch refresh: reads the device's advertising id (a blocking Play services call, so
 * run it off the main thread) and sends it to app_launch.json. Enabled is 1 when limited ad
 * tracking is off; the kind is always 0. A missing id fails the refresh.
 */
fun AccountApi.refresh(context: Context): Completable = Completable.defer {
    val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
    updateAdvertisingId(info.id!!, if (!info.isLimitAdTrackingEnabled) 1 else 0, 0)
}
