package clipview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * An overlay with a hole: its children are drawn everywhere but inside path, and touches inside
 * path are not taken, so the view below the hole stays visible and tappable.
 */
@SuppressLint("ViewConstructor")
class ClippedFrameLayout(context: Context, private val path: Path) : FrameLayout(context) {

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (holeContains(ev.x, ev.y)) return false
        return super.dispatchTouchEvent(ev)
    }

    private fun holeContains(x: Float, y: Float): Boolean {
        val bounds = RectF()
        path.computeBounds(bounds, true)
        val region = Region()
        region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt() + 1, bounds.bottom.toInt() + 1))
        return region.contains(x.toInt(), y.toInt())
    }
}
