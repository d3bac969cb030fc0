package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.view.inflateView
import net.eightapp.R

/**
 * The inflation is lazy (on the binder's first read of views), so constructing this holder alone
 * adds nothing to viewGroup.
 */
class WeeklyUpdatedProfilesHolder(viewGroup: ViewGroup) {
    class UpdatedProfilesViews(
        view: View
    ) {
        /**
         * Each lookup runs once on first read and then returns the cached view.
         */
        val previewAllLink : TextView by lazy { view.findViewById<TextView>(R.id.preview_all_link) }
        val updatedProfileElements : LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.updated_profile_elements) }
        val updatedProfilesCountNum : TextView by lazy { view.findViewById<TextView>(R.id.updated_profiles_count_num) }
    }

    val views: UpdatedProfilesViews by lazy {
        UpdatedProfilesViews(inflateView(viewGroup, R.layout.post_item_weekly_updated_profiles_content, true))
    }
}
