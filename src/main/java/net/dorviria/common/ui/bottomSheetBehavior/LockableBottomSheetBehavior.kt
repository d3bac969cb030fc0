/*
 * Bottom sheet behavior that can be declared in layout XML, since it takes the Context and
 * AttributeSet pair CoordinatorLayout passes when it instantiates a named behavior. Every touch
 * and nested-scroll hook is overridden, but each one forwards its arguments unchanged to
 * BottomSheetBehavior and returns its result. Dragging, flinging and nested scrolling therefore
 * behave as in the base class.
 */
package net.dorviria.common.ui.bottomSheetBehavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View>(context: Context, attributeSet: AttributeSet) : BottomSheetBehavior<V>(context, attributeSet) {
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    /**
     * The base implementation fills consumed to tell the scrolling child how much of dy the sheet
     * took; changing it before or after the super call would change what the inner list still
     * scrolls.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View,
                                    type: Int) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return super.onTouchEvent(parent, child, event)
    }
}
