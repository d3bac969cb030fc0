/*
 * Fills one educational record row's views from its profile item, formatting the period with the
 * binder's context.
 */
package education

import android.content.Context
import android.view.View
import app.colleague.ProfileItem
import itemviews.EducationalRecordViews

/** Binds one educational record row: school, period, and faculty/degree when they are set. */
class EducationalHistoryBinder(private val context: Context) {

    fun bind(holder: EducationalRecordViews, item: ProfileItem.EducationalRecordItem) {
        holder.school.text = item.schoolName
        holder.period.text = item.period.format(context)
        holder.faculty.text = item.faculty
        // Visibility is set both ways, so a reused holder never keeps the previous record's hidden
        // or shown state; an empty faculty or degree is hidden.
        holder.faculty.visibility = if (item.faculty.isEmpty()) View.GONE else View.VISIBLE
        holder.degree.text = item.degree
        holder.degree.visibility = if (item.degree.isEmpty()) View.GONE else View.VISIBLE
    }
}
