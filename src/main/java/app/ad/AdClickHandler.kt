package app.ad

import app.ad2.AdItem

/** What a list does with the ads it shows: report each impression and open a tapped ad. */
interface AdClickHandler {
    fun trackImpression(adItem: AdItem)

    fun openAd(adItem: AdItem)

    fun handleAdClick(adItem: AdItem)
}
