/*
 * Supplies KeyPackageSource values from the Android context. These are an image compression
 * setting chosen by card type and capture mode, plus strings, a Play Store Uri and integer limits
 * read from resources. Every getter reads its resource anew on each call, so the values follow the
 * current configuration.
 */
package app.view

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.keystore.KeyPackageSource
import scan.ImageCompressConfig
import net.eightapp.R
import support.ReactiveExtensions

class PremiumResourceProvider(private val context: Context) : KeyPackageSource {
    /**
     * With JPEG upload enabled, only PROFILE_CARD with SMART_CAPTURE gets quality 70; for example,
     * PROFILE_CARD with another mode gets 90, and both use maxSize 1500. Otherwise every case uses
     * WEBP at quality 70 with maxSize 1024.
     */
    override fun compress(cardType: ImageCompressConfig.CardType, cameraType: ImageCompressConfig.CaptureMode): ImageCompressConfig {
        return if (ReactiveExtensions.isJpegUploadEnabled(context)) {
            val quality = if (cardType == ImageCompressConfig.CardType.PROFILE_CARD && cameraType == ImageCompressConfig.CaptureMode.SMART_CAPTURE) {
                70
            } else {
                90
            }
            ImageCompressConfig(ImageCompressConfig.CompressType.JPEG, quality = quality, maxSize = 1500)
        } else {
            ImageCompressConfig(ImageCompressConfig.CompressType.WEBP, quality = 70, maxSize = 1024)
        }
    }

    /**
     * These label strings are what PremiumPlanLabels reads when built with this provider; blank
     * ones drop out of its candidate lists.
     */
    override fun premiumItemMonth(): String {
        return context.getString(R.string.premium_item_month)
    }

    override fun premiumItemYear(): String {
        return context.getString(R.string.premium_item_year)
    }

    override fun premium3MonthFreeItemMonth(): String {
        return context.getString(R.string.premium_3_month_free_item_month)
    }

    override fun premium3MonthFreeItemYear(): String {
        return context.getString(R.string.premium_3_month_free_item_year)
    }

    override fun premiumOldItemMonth2(): String {
        return context.getString(R.string.premium_old_item_month_2)
    }

    override fun premiumOldItemMonth(): String {
        return context.getString(R.string.premium_old_item_month)
    }

    override fun premiumOldItemYear(): String {
        return context.getString(R.string.premium_old_item_year)
    }

    override fun marketUrl(): String {
        return context.getString(R.string.market_url)
    }

    override fun updateInfoTitle(): String {
        return context.getString(R.string.update_info_title)
    }

    override fun updateInfoMessage(): String {
        return context.getString(R.string.update_info_message)
    }

    /**
     * The resource string is parsed into a Uri with toUri, so a malformed value still yields a Uri
     * rather than failing.
     */
    override fun googlePlayStoreUri(): Uri {
        return context.getString(R.string.url_google_play_store).toUri()
    }

    /**
     * Integer limits come straight from integer resources, and no bounds are checked here.
     */
    override fun limitLoadNextFeedCount(): Int {
        return context.resources.getInteger(R.integer.limit_load_next_feed_count)
    }

    override fun limitReloadTimelineCount(): Int {
        return context.resources.getInteger(R.integer.limit_reload_timeline_count)
    }

    override fun limitLoadNextTimelineCount(): Int {
        return context.resources.getInteger(R.integer.limit_load_next_timeline_count)
    }

    override fun limitReloadFeedCount(): Int {
        return context.resources.getInteger(R.integer.limit_reload_feed_count)
    }

    override fun limitSendPostImageLongSide(): Int {
        return context.resources.getInteger(R.integer.limit_send_post_image_long_side)
    }

    override fun limitLoadNextChatRoomsCount(): Int {
        return context.resources.getInteger(R.integer.limit_load_next_chat_rooms_count)
    }

    override fun limitPreloadChatRoomsCount(): Int {
        return context.resources.getInteger(R.integer.limit_preload_chat_rooms_count)
    }
}
