/*
 * Expand listener that sets its text view to GONE when the layout hides; showing does nothing.
 */
package company.detail

import android.view.View
import android.widget.TextView
import com.github.chuross.library.ExpandableLayout.OnExpandListener

private class ViewHider(private val textView: TextView) : OnExpandListener {
    override fun onHide() {
        textView.visibility = View.GONE
    }

    override fun onShow() {
    }
}
