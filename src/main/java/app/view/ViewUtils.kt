package app.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Static view helpers for Java and Kotlin callers: visibility switches and actions that wait for a
 * view's layout or drawing.
 */
object ViewUtils {

    /** VISIBLE when visible is true, otherwise GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /** The "more" button shows only while the text is cut. */
    @JvmStatic
    fun setExpandButtonVisible(button: View, expandable: Boolean) = setVisible(button, expandable)

    @JvmStatic
    fun setEllipsized(moreView: View, ellipsized: Boolean) = setVisible(moreView, ellipsized)

    /** Enables or disables the view and every view below it. */
    @JvmStatic
    fun setEnabledRecursively(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setEnabledRecursively(view.getChildAt(i), enabled)
        }
    }

    /**
     * Runs action once the view has been laid out: at once if it already is, otherwise after its
     * next layout.
     */
    @JvmStatic
    fun doOnLayout(view: View, action: (View) -> Unit) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
            return
        }
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    }

    @JvmStatic
    fun afterLayout(view: View, action: (View) -> Unit) = doOnLayout(view, action)

    @JvmStatic
    fun onLayout(view: View, action: (View) -> Unit) = doOnLayout(view, action)

    @JvmStatic
    fun onViewReady(view: View, action: (View) -> Unit) = doOnLayout(view, action)

    /** Image views need their measured size to pick the image size, so the set up waits for it. */
    @JvmStatic
    fun initializeAsImageView(view: View, action: (View) -> Unit) = doOnLayout(view, action)

    @JvmStatic
    fun setupThumbnail(view: View, action: (View) -> Unit) = doOnLayout(view, action)

    /** Runs action on every global layout of the view's tree. */
    @JvmStatic
    fun addLayoutListener(view: View, action: (View) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener { action(view) }
    }

    /** Reports on every global layout, so the action can tell whether the view is fully shown. */
    @JvmStatic
    fun observeFullyVisible(view: View, action: (View) -> Unit) = addLayoutListener(view, action)

    /** Runs action once, just before the view is next drawn. */
    @JvmStatic
    fun observePreDraw(view: View, action: (View) -> Unit) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action(view)
                return true
            }
        })
    }
}
