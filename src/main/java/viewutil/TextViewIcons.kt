@file:JvmName("TextViewIcons")
package viewutil

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Puts the icon after the text, scaled to the given size in dp. */
fun TextView.setCompoundDrawablesWithIcon(@DrawableRes iconResId: Int, iconWidthDp: Int, iconHeightDp: Int) {
    val density = resources.displayMetrics.density
    val icon = AppCompatResources.getDrawable(context, iconResId)?.apply {
        setBounds(0, 0, (iconWidthDp * density).toInt(), (iconHeightDp * density).toInt())
    }
    setCompoundDrawables(null, null, icon, null)
}
