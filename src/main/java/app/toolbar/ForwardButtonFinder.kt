/*
 * Finds the forward_button ImageView in the given view; ToolbarMenu wires its click.
 */
package app.toolbar

import android.view.View
import android.widget.ImageView
import net.eightapp.R

class ForwardButtonFinder(val v: View): () -> ImageView {
    override fun invoke() = v.findViewById<ImageView>(R.id.forward_button)
}
