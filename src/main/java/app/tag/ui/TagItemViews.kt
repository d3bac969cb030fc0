/*
 * Views a tag row exposes so TagItemBinder can fill them.
 */
package app.tag.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface TagItemViews {
    val checkbox: ImageView
    val nameView: TextView
    val countView: TextView
    val deleteButton: View
}
