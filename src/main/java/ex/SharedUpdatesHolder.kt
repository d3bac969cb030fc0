/*
 * Turns the stored smart-exchange URL into an optional virtual card carrying a generated QR code
 * bitmap and shares the result as a stream. The stream starts with the stored value, switches to
 * the IO scheduler before the bitmap is drawn, and caches each result for getValue. When the
 * shared subscription is disposed, the cache is cleared, so getValue works only while someone is
 * subscribed and has received a value.
 */
package ex

import android.content.Context
import app.exchange.token.SmartExchangeUrl
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import message.VirtualCardValueSource as SharedUpdateSource
import message.VirtualCard
import core.option.Option
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.webview.MutableValue
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.Observable

class SharedUpdatesHolder(
    storage: MutableValue<Option<SmartExchangeUrl>>,
    private val storageSource: BarcodeEncoder,
    private val context: Context
) : SharedUpdateSource {

    /**
     * Null means no card has arrived since the shared stream was last subscribed; the dispose
     * callback resets it.
     */
    private var sharedUpdatesCache: Option<VirtualCard>? = null

    // Shared stream that keeps the latest value cached while it is subscribed; it starts with the value held when subscribed.
    private val sharedUpdates = ObservableDoOnLifecycle(
        ObservableDoOnEach(
            RxJavaPlugins.onAssembly(
                ObservableMap(storage.observeChanges().startWith(Observable.fromCallable { storage.getValue() }).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())) { exchangeUrl: Option<SmartExchangeUrl> ->
                    exchangeUrl.map { url -> VirtualCard(url.qrCodeUrl, url.virtualCardUrl, qrCodeImage(url.qrCodeUrl)) }
                }
            ),
            { updates: Option<VirtualCard> -> sharedUpdatesCache = updates },
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        ),
        io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
    ) { sharedUpdatesCache = null }.share()

    override fun observeChanges(): Observable<Option<VirtualCard>> = sharedUpdates

    /**
     * Does not subscribe; throws IllegalStateException whenever the cache is null.
     */
    override fun getValue(): Option<VirtualCard> {
        return sharedUpdatesCache ?: throw IllegalStateException()
    }

    /**
     * The QR code of [url] drawn by the encoder, QR_CODE_SIZE_DP square at the screen's density
     * (the screen's image view scales it to its own size).
     */
    private fun qrCodeImage(url: String): android.graphics.Bitmap {
        // At density 2.0 this gives 400 pixels; toInt truncates, so density 1.33 gives 266.
        val size = (QR_CODE_SIZE_DP * context.resources.displayMetrics.density).toInt()
        return storageSource.encodeBitmap(url, com.google.zxing.BarcodeFormat.QR_CODE, size, size)
    }

    private companion object {
        const val QR_CODE_SIZE_DP = 200
    }
}
