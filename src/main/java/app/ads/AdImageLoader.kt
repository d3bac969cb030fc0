package app.ads

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ad.AdClickHandler
import app.ad2.AdImage
import app.ad2.AdItem
import app.ad2.AdLoader
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.common.component.worker.PostEightAdImpressionWorker
import java.util.concurrent.TimeUnit

/**
 * The lists' ad helper (the other graphs' NetworkFactory case 0, over the use case dispatcher and
 * the application context): loads an ad's images, reports an ad's impression once (through
 * [PostEightAdImpressionWorker], as app/messaging3/ActionRunner's case 1 enqueued it) and opens a
 * tapped ad's page.
 */
class AdImageLoader(
    private val dispatcher: ScreenStateDispatcher,
    @JvmField val context: Context,
) : AdLoader, AdClickHandler, OneArgUseCase<AdItem, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /** A ready drawable as it is; an image URL through Glide, off the main thread. */
    override fun load(loadable: AdImage): Single<Drawable> = when (loadable) {
        is AdImage.Drawable -> Single.just(loadable.value)
        is AdImage.Loadable -> Single.fromCallable { Glide.with(context).load(loadable.value.url).submit() }
            .map { it.get() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Enqueues the impression post the first time the ad is seen; the ad's clicked flag keeps a
     * second sighting from posting again.
     */
    override fun getSingle(arg: AdItem): Single<Unit> = Single.fromCallable {
        if (!arg.clicked) {
            arg.clicked = true
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val input = Data.Builder()
                .putString("REQUEST_ID", arg.requestId)
                .putString("SESSION", arg.session)
                .build()
            val request = OneTimeWorkRequest.Builder(PostEightAdImpressionWorker::class.java)
                .setConstraints(constraints)
                .addTag("TAG_POST_EIGHT_AD_IMPRESSION_WORKER")
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5L, TimeUnit.MINUTES)
                .setInputData(input)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    override fun trackImpression(adItem: AdItem) {
        execute(adItem)
    }

    /** Opens the ad's page (a native ad's destination, a hiring ad's landing page) in the browser. */
    override fun openAd(adItem: AdItem) {
        val url = when (adItem) {
            is AdItem.NativeAdItem -> adItem.destinationUrl
            is AdItem.GarnoRexItem -> adItem.landingPageURL
        }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun handleAdClick(adItem: AdItem) = openAd(adItem)
}
