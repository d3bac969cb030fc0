package app.view

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar

/** [UiUtils.applyActionBar] for a bar that may be null. */
fun ActionBar?.applyActionBarDefaults(
    enableHomeUpIndicator: Boolean = false,
    title: CharSequence? = null,
    iconColor: BackArrowStyle = BackArrowStyle.BLUE,
) = UiUtils.applyActionBar(this, enableHomeUpIndicator, title, iconColor)

@JvmName("applyActionBarDefaultsTo")
fun applyActionBarDefaults(
    bar: ActionBar?,
    enableHomeUpIndicator: Boolean = false,
    title: CharSequence? = null,
    iconColor: BackArrowStyle = BackArrowStyle.BLUE,
) = UiUtils.applyActionBar(bar, enableHomeUpIndicator, title, iconColor)

/** [UiUtils.setActionBarTitleRes] for a bar that may be null. */
fun ActionBar?.setActionBarTitleRes(showCloseIcon: Boolean, @StringRes titleRes: Int) =
    UiUtils.setActionBarTitleRes(this, showCloseIcon, titleRes)

/** [UiUtils.setActionBarTitleRes], called with the bar as first argument. */
@JvmName("setActionBarTitleResOf")
fun setActionBarTitleRes(bar: ActionBar?, showCloseIcon: Boolean, @StringRes titleRes: Int) =
    UiUtils.setActionBarTitleRes(bar, showCloseIcon, titleRes)

object ActionBarHelper {
    /** The id of a framework view, looked up by name (e.g. a DatePicker's "pickers"); 0 if none. */
    @JvmStatic
    fun resourceId(name: String): Int = Resources.getSystem().getIdentifier(name, "id", "android")

    @JvmStatic
    fun setTitle(bar: ActionBar, title: CharSequence?) {
        bar.title = title
    }
}
