/*
 * Holds a ViewGroup and, on first read of educationalRecordViews, inflates the educational record
 * content layout into it and wraps the inflated view in EducationalRecordViews.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.view.inflateView
import net.eightapp.R

class EducationalRecordHolder(viewGroup: ViewGroup) {
    /**
     * Finds the school, period, degree, faculty, linked user number and message button views
     * inside the given view. Each id lookup runs on first access and is cached after that.
     */
    class EducationalRecordViews(
        view: View
    ) {
        val schoolName : TextView by lazy { view.findViewById<TextView>(R.id.school_name) }
        val period : TextView by lazy { view.findViewById<TextView>(R.id.period) }
        val degree : TextView by lazy { view.findViewById<TextView>(R.id.degree) }
        val faculty : TextView by lazy { view.findViewById<TextView>(R.id.faculty) }
        val linkedUserNumber : TextView by lazy { view.findViewById<TextView>(R.id.linked_user_number) }
        val messageButton : Button by lazy { view.findViewById<Button>(R.id.message_button) }
    }

    private val educationalRecordViews : EducationalRecordViews by lazy {
        EducationalRecordViews(inflateView(viewGroup, R.layout.post_item_educational_record_content, true))
    }
}
