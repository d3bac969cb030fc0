package app.keystore

import android.net.Uri
import scan.ImageCompressConfig
import scan.ImageCompressConfig.CardType
import scan.ImageCompressConfig.CaptureMode

/**
 * The settings that differ by country: plan labels, store links, update texts, paging limits and
 * image compression. Int members carry no marker for absence, so zero is a real value to callers.
 */
interface KeyPackageSource {

    fun premiumItemMonth(): String

    fun premiumItemYear(): String

    fun premium3MonthFreeItemMonth(): String

    fun premium3MonthFreeItemYear(): String

    fun premiumOldItemMonth2(): String

    fun premiumOldItemMonth(): String

    fun premiumOldItemYear(): String

    fun marketUrl(): String

    fun updateInfoTitle(): String

    fun updateInfoMessage(): String

    fun googlePlayStoreUri(): Uri

    fun limitLoadNextFeedCount(): Int

    fun limitReloadTimelineCount(): Int

    fun limitLoadNextTimelineCount(): Int

    fun limitReloadFeedCount(): Int

    fun limitSendPostImageLongSide(): Int

    fun limitLoadNextChatRoomsCount(): Int

    fun limitPreloadChatRoomsCount(): Int

    /**
     * Returns null when no compression config applies to this card type and capture mode.
     */
    fun compress(modeType: CardType, modeCap: CaptureMode): ImageCompressConfig?
}
