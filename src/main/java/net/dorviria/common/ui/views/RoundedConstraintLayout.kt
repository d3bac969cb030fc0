/*
 * Clips a ConstraintLayout and its children to the rounded outline kept by a RoundedLayout, and
 * draws that helper's border ring over the children. The paths are rebuilt on each size change and
 * used by both draw passes.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoundedConstraintLayout : ConstraintLayout {
    val roundedLayout: RoundedLayout

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        roundedLayout = RoundedLayout(context, attributeSet, defStyle)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundedLayout.updatePaths(w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The border is painted after the children, so it sits on top of them.
        roundedLayout.clipDrawAndBorder(canvas) { super.dispatchDraw(it) }
    }

    override fun draw(canvas: Canvas) {
        roundedLayout.clipAndDraw(canvas) { super.draw(it) }
    }
}
