package company.detail

import android.view.View
import android.widget.TextView
import visibility.VisibilityListener

/**
 * Hides the text once and leaves it GONE; showing again does not restore it.
 */
private class ViewHider(private val textView: TextView) : VisibilityListener {
    override fun onHide() {
        textView.visibility = View.GONE
    }

    override fun onShow() {
    }
}
