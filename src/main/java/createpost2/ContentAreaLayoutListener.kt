/*
 * When invoked with a View, requests a new layout of the scroll view only if its height exactly
 * equals 58dp in pixels; the View argument is unused.
 */
package createpost2

import android.view.View
import display.dipIntToPixels
import net.dorviria.component.createPost.ui.ContentAreaScrollView

class ContentAreaLayoutListener(
    private val scrollView: ContentAreaScrollView,
    private val holder: ContextDisposables
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (scrollView.getHeight() == holder.context.dipIntToPixels(58)) {
            scrollView.requestLayout()
        }
    }
}
