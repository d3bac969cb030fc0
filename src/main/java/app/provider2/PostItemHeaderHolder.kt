/*
 * Looks up a row's department and title TextViews once and exposes them through JobInfoView.
 */
package app.provider2

import android.view.View
import android.widget.TextView
import app.hiring.view.JobInfoView
import net.eightapp.R

internal class PostItemHeaderHolder(view: View) : JobInfoView {
    override val department = view.findViewById<TextView>(R.id.department)
    override val title: TextView = view.findViewById(R.id.title)
}
