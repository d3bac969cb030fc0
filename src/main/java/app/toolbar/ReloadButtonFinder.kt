/*
 * Finds the reload_button ImageView in the given view; ToolbarMenu attaches the reload click.
 */
package app.toolbar

import android.view.View
import android.widget.ImageView
import net.eightapp.R

class ReloadButtonFinder(val v: View): () -> ImageView {
    override fun invoke() = v.findViewById<ImageView>(R.id.reload_button)
}
