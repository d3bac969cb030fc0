/*
 * Sets an ImageView's icon drawable and an optional tint from an IconInfo pair of resource ids.
 */
package app.ui2

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.PushMessagingService
import badge.BadgeSource
import badge.HomeBadgeRepositoryImpl
import badge.UnreadBadgeCountsSource
import home.card.HomeTabHolder

class IconBinder(
    private val iconResources: BadgeSource,
    private val navigator: BottomTabController.Navigator,
    private val tracker: ActionLogger,
    private val iconRepository: PushMessagingService,
    private val tabState: HomeTabHolder,
    badgeRepository: HomeBadgeRepositoryImpl,
    private val iconStore: UnreadBadgeCountsSource,
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * color is a color resource id, or null for an untinted icon.
     */
    data class IconInfo(
        @DrawableRes val resId: Int,
        @ColorRes val color: Int?,
    )

    /**
     * A null color sets the tint list to null, which clears any tint from an earlier bind, so a
     * reused view does not keep an old color.
     */
    fun bindIcon(iconView: ImageView, iconInfo: IconInfo) {
        iconView.setImageResource(iconInfo.resId)
        val tintList = iconInfo.color?.let {
            ColorStateList.valueOf(ContextCompat.getColor(iconView.context, it))
        }
        iconView.imageTintList = tintList
    }
}
