/*
 * Exposes the weekly updated profile count text and element list from one layout attached to the
 * given group.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.view.UiUtils
import net.eightapp.R
import net.eightapp.R.id as IdResources

/**
 * 週間で更新されたプロフィールのView Holder
 */
class WeeklyUpdatedProfilesViewHolder(
    group: ViewGroup
) {
    /**
     * Unlike the lazy views below, this inflation runs in the constructor, so creating the holder
     * attaches the layout to group at once.
     */
    private val inflatedView: View = UiUtils.inflateView(
        parent = group,
        layoutResId = R.layout.post_detail_content_weekly_updated_profiles,
        attachToRoot = true
    )
    val updatedProfilesCountText: TextView by lazy {
        inflatedView.findViewById(IdResources.updated_profiles_count_num)
    }
    val updatedProfileElementsList: LinearLayout by lazy {
        inflatedView.findViewById(IdResources.updated_profile_elements)
    }
}
