/*
 * Models a displayable ad as a sealed hierarchy with two concrete kinds. Both kinds share the same
 * display fields, request id and session, and each also carries its placement and its own link
 * data.
 */
package app.ad2

sealed class AdItem(
    open val requestId: String,
    open val session: String
) {
    /**
     * Declared in the sealed base body, so it is left out of each subclass's data-class equals,
     * hashCode, copy and toString; two items differing only here compare equal.
     */
    var clicked = false

    abstract val icon: AdImage
    abstract val title: String
    abstract val advertiser: String
    abstract val body: String
    abstract val banner: AdImage
    abstract val subTitle: String
    abstract val clickToAction: String
    abstract val position: Int

    data class NativeAdItem(
        val place: AdPlacement,
        override val position: Int,
        override val icon: AdImage,
        override val title: String,
        override val advertiser: String,
        override val body: String,
        override val banner: AdImage,
        override val subTitle: String,
        override val clickToAction: String,
        override val requestId: String,
        override val session: String,
        val destinationUrl: String
    ) : AdItem(
        requestId = requestId,
        session = session
    )

    /**
     * Unlike NativeAdItem, documentUrl may be null, and the item carries extra button,
     * privacy-policy and id fields.
     */
    data class GarnoRexItem(
        val place: AdPlacement,
        override val position: Int,
        override val icon: AdImage,
        override val title: String,
        override val advertiser: String,
        override val body: String,
        override val banner: AdImage,
        override val subTitle: String,
        override val clickToAction: String,
        override val requestId: String,
        override val session: String,
        val landingPageURL: String,
        val applicationButtonTitle: String,
        val privacyPolicyUrl: String,
        val documentUrl: String?,
        val lgoId: Long
    ) : AdItem(
        requestId = requestId,
        session = session
    )
}
