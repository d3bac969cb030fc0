package adload

import app.ads.AdRequirementUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * The home feed's ad reload over the ad stand-in [AdRequirementUseCase]: that use case loads no ads
 * (the ad service is not rebuilt in this project), so this completes at once whether or not
 * [force] is set, and the feed keeps showing no ads.
 */
class AdRequirementLoader(private val loadAdsUseCase: AdRequirementUseCase) : AdLoader {
    override fun load(force: Boolean): Completable = loadAdsUseCase.getSingle().ignoreElement()
}
