/*
 * When invoked as a four-argument scroll callback, smoothly scrolls the content scroll view to the
 * line holding the edit text's cursor. The scroll coordinates passed in are never read.
 */
package createpost2

import display.dipIntToPixels
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView

class ScrollToCursorAction(
    private val scrollView: ContentAreaScrollView,
    private val editText: MentionableEditText,
    private val holder: ContextDisposables
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollView.setOnContentScrollChanged(null)
        val lineForOffset = editText.layout.getLineForOffset(editText.selectionStart)
        val baseScrollOffset = holder.context.dipIntToPixels(16)
        val offset = holder.context.dipIntToPixels(24)

        // カーソルのある行の位置から offset を引いた位置へスクロールする
        val scrollTarget: Int = (baseScrollOffset + editText.y + lineForOffset * editText.lineHeight).toInt() - offset
        scrollView.smoothScrollTo(0, scrollTarget)
    }
}
