/*
 * Collects UI helpers for view inflation, plural strings, clipboard copy and read, immersive
 * system bars, action bar setup and status bar coloring. The action bar methods all funnel into
 * applyActionBar. The window methods branch on API level between WindowInsetsController and the
 * older systemUiVisibility flags. The two top-level extensions at the end do the real work for
 * inflateView and getPluralString.
 */
package app.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import net.eightapp.R

object UiUtils {

    fun inflateView(parent: ViewGroup, @LayoutRes layoutResId: Int, attachToRoot: Boolean): View = parent.inflateView(layoutResId, attachToRoot)

    fun getPluralString(context: Context, @PluralsRes res: Int, count: Int): String = context.getPluralString(res, count)

    /**
     * The clip label comes from a string resource, and a showMessageRes of 0 selects the default
     * copy message for the toast.
     */
    fun copyToClipboard(context: Context, text: String, @StringRes showMessageRes: Int) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.v8_clip_data_id_eight), text))
        // Android 13 未満でのみトーストを表示する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val copiedText = if (showMessageRes == 0) {
                R.string.v8_toast_text_copy_to_clipboard_string
            } else {
                showMessageRes
            }
            ToastHelper.showToast(context, copiedText)
        }
    }

    /**
     * Returns null when there is no primary clip or its first item has no text, such as a URI-only
     * item.
     */
    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip == null) {
            return null
        }
        val copiedIdStr = clip.getItemAt(0)?.text
        return if (copiedIdStr != null) {
            copiedIdStr.toString()
        } else {
            null
        }
    }

    /**
     * On API 30 and later nothing happens if insetsController is null, and the bars reappear for a
     * moment on swipe. Older versions set sticky immersive flags, replacing any other
     * systemUiVisibility bits.
     */
    @SuppressLint("WrongConstant")
    @Suppress("DEPRECATION")
    fun hideSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                it.hide(WindowInsets.Type.statusBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * [ActionBar] にボタンやタイトルを設定します
     *
     * @param title タイトルを指定します。nullを渡すとタイトルが非表示になります
     * @param isBackButtonVisible 戻るボタンを表示します
     * @param iconColor 戻るボタンの表記を選べます
     */
    fun applyActionBar(
        bar: ActionBar?,
        isBackButtonVisible: Boolean = false,
        title: CharSequence? = null,
        iconColor: BackArrowStyle = BackArrowStyle.BLUE,
    ) {
        bar ?: return
        // A null title leaves the previous title in place but hides it through the next call.
        if (title != null) {
            bar.title = title
        }
        bar.setDisplayShowTitleEnabled(title != null)
        // All three home flags follow isBackButtonVisible. The indicator is set only when showing,
        // so hiding keeps whatever drawable was set before.
        bar.setHomeButtonEnabled(isBackButtonVisible)
        bar.setDisplayShowHomeEnabled(isBackButtonVisible)
        bar.setDisplayHomeAsUpEnabled(isBackButtonVisible)
        if (isBackButtonVisible) {
            bar.setHomeAsUpIndicator(iconColor.iconRes)
        }
    }

    /**
     * Resolves the title through the bar's themed context and always uses the BLUE arrow; a null
     * bar returns before resolving.
     */
    fun setActionBarTitleRes(
        bar: ActionBar?,
        showCloseIcon: Boolean,
        @StringRes titleRsc: Int,
    ) {
        val iconColor = BackArrowStyle.BLUE
        if (bar == null) return
        val title = bar.themedContext.getString(titleRsc)
        applyActionBar(bar, isBackButtonVisible = showCloseIcon, title = title, iconColor = iconColor)
    }

    /**
     * Always shows the back button, and a null title hides the title text.
     */
    fun setActionBarTitle(bar: ActionBar?, title: CharSequence?) {
        return applyActionBar(bar, isBackButtonVisible = true, title = title)
    }

    /**
     * アクションバーの戻るボタンを表示します。タイトルを表示することもできます
     */
    fun showActionBarTitle(bar: ActionBar, showCloseIcon: Boolean, @StringRes titleRes: Int) {
        return setActionBarTitleRes(bar, showCloseIcon, titleRes)
    }

    /**
     * 背景色とステータスバーのアイコン色を設定します
     */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(
        window: Window,
        @ColorRes color: Int,
        statusBarIconColor: StatusBarIconColor,
    ) {
        window.statusBarColor = ContextCompat.getColor(window.context, color)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The mask limits the change to the light-status-bar bit: WHITE passes 0 to clear it,
            // and BLACK sets it so the icons draw dark.
            val appearanceLightStatusBars = when (statusBarIconColor) {
                StatusBarIconColor.WHITE -> 0
                StatusBarIconColor.BLACK -> WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            }
            window.insetsController?.setSystemBarsAppearance(appearanceLightStatusBars, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            when (statusBarIconColor) {
                // Clears or sets only the light-status-bar bit, keeping the other flags.
                StatusBarIconColor.WHITE -> window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                StatusBarIconColor.BLACK -> window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

}

/**
 * count is both the plural selector and the format argument; for example, count 3 picks the form
 * for 3 and fills the placeholder with 3.
 */
fun Context.getPluralString(@PluralsRes res: Int, count: Int): String {
    return resources.getQuantityString(res, count, count)
}

/**
 * The parent supplies layout params even when not attaching, and with attachToRoot true the
 * returned view is the parent itself.
 */
fun ViewGroup.inflateView(@LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
}
