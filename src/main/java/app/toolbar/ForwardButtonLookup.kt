/*
 * Same forward_button lookup as ForwardButtonFinder; DisposableBag calls it on each WebView event.
 */
package app.toolbar

import android.view.View
import android.widget.ImageView
import net.eightapp.R

class ForwardButtonLookup(val v: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return v.findViewById(R.id.forward_button)
    }
}
