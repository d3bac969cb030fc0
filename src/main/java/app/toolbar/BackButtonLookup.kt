/*
 * Same back_button lookup as BackButtonFinder; DisposableBag uses it to toggle enabled state.
 */
package app.toolbar

import android.view.View
import android.widget.ImageView
import net.eightapp.R

class BackButtonLookup(val v: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return v.findViewById(R.id.back_button)
    }
}
