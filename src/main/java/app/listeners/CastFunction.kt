package app.listeners

import android.widget.TextView

/** Views of a department-and-title row: one text view. */
interface CastFunction {
    val textView: TextView
}
