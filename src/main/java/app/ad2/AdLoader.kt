package app.ad2

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.core.Single

/**
 * Turns either AdImage kind into a Drawable wrapped in Single.
 */
interface AdLoader {
    fun load(loadable: AdImage): Single<Drawable>
}
