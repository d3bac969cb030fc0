/*
 * Records the system window's top inset whenever insets are dispatched. When the parent measures
 * the height unconstrained and that inset is positive, it subtracts the inset from the height the
 * base layout measured. The inset is stored before super.dispatchApplyWindowInsets, so later
 * measure passes see the latest value.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.google.android.material.appbar.CollapsingToolbarLayout

class EightCollapsingToolbarLayout : CollapsingToolbarLayout
{
    private var systemTopInset: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // A null insets object counts as 0, which turns the height adjustment off.
        systemTopInset = insets?.systemWindowInsetTop ?: 0
        return super.dispatchApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val isHeightUnspecified: Boolean = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
        val hasInset: Boolean = systemTopInset > 0

        if (isHeightUnspecified && hasInset) {
            // For example, a measured height of 300 px with a 24 px inset becomes 276 px; the
            // width is kept as measured.
            val size: Int = View.MeasureSpec.getSize(measuredHeight)
            val mode: Int = View.MeasureSpec.getMode(measuredHeight)
            val height: Int = View.MeasureSpec.makeMeasureSpec(size - systemTopInset, mode)
            setMeasuredDimension(measuredWidth, height)
        }
    }
}
