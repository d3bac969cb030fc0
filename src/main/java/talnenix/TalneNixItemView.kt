/*
 * Gives the editor a row's title, value and tap views.
 */
package talnenix

import android.view.View
import android.widget.TextView

interface TalneNixItemView {
    val titleView: TextView
    val valueView: TextView
    val tapArea: View
}
