/*
 * Sets the ScrollView's height from the FlexboxLayout's flex lines: up to three lines it wraps
 * content, beyond that it is fixed to the last three lines.
 */
package app.chat.members

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.google.android.flexbox.FlexboxLayout

class FlexLineHeightUpdater(private val flexboxLayout: FlexboxLayout, private val scrollView: ScrollView) : (View) -> Unit {
    override fun invoke(view: View) {
        val line = flexboxLayout.getFlexLines()
        // With five lines of cross size 40, 40, 50, 60 and 60, the last three add up to a height
        // of 170.
        val MIN_LINE_COUNT = 3
        // 行数が多い場合は最後の行の高さの合計に制限する
        val height = if (line.size <= MIN_LINE_COUNT) ViewGroup.LayoutParams.WRAP_CONTENT else line.takeLast(MIN_LINE_COUNT).sumBy { it.crossSize }
        scrollView.layoutParams.height = height
        // Assigning layoutParams.height alone does not relayout, so this call is needed to apply
        // the new height.
        scrollView.requestLayout()
    }
}
