/*
 * Exposes the department and title text views of a job item view.
 */
package app.hiring.view

import android.widget.TextView

interface JobInfoView {
    val department: TextView
    val title: TextView
}
