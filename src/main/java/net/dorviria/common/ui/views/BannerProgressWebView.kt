/*
 * Makes a web view push a sibling banner up out of sight as the page scrolls down, and bring it
 * back once the scroll passes the top. It does this by moving the banner's translationY and
 * setting this view's top margin to the banner's height plus that offset. The banner is found
 * lazily in the parent by an id read from a styled attribute. overScrollBy splits each vertical
 * delta between the banner and the page, and onTouchEvent corrects touch coordinates for the
 * view's own movement. onLayout reapplies the margin after every layout pass.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import net.eightapp.R

class BannerProgressWebView : ProgressWebView
{
    private val bannerId: Int
    private val bannerLazy: Lazy<View?> = lazy {
        (parent as View).findViewById<View>(bannerId)
    }
    private val banner: View? by bannerLazy
    private var lastTouchY = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.webViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bannerId = context
            .obtainStyledAttributes(attrs, R.styleable.BannerProgressWebView)
            .run {
                // getResourceId returns the default -1 when the attribute is not set in XML.
                val resourceId = getResourceId(0, -1)
                recycle()
                resourceId
            }
    }

    /** スクロール、もしくはバナーが表示された時に上部の`topMargin`を更新します */
    fun updateBannerMargin() {
        val banner = banner ?: return
        // A hidden or gone banner contributes no offset, so the margin drops to zero.
        val bannerY: Int = if (banner.visibility == View.VISIBLE) {
            banner.translationY.toInt()
        } else {
            0
        }
        val lp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // For example, a banner 100 px tall with translationY -40 leaves a top margin of 60, so
        // the page follows the banner's visible bottom edge.
        lp.topMargin = bannerHeight + bannerY
        requestLayout()
    }

    private val bannerHeight: Int
        get() = banner?.let {
            if (it.visibility == View.VISIBLE) it.height else 0
        } ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateBannerMargin()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> lastTouchY = y
            // The view itself moves as its margin changes, so each move is shifted by how far the
            // view has travelled since ACTION_DOWN, keeping the gesture relative to where it
            // started.
            MotionEvent.ACTION_MOVE -> event.offsetLocation(0f, y - lastTouchY)
        }

        return super.onTouchEvent(event)
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Translation is read even when the banner is not visible, while bannerHeight is then 0.
        val bannerY = banner?.translationY?.toInt() ?: 0

        return if (deltaY > 0) {
            // The banner absorbs downward scroll first. For example, with height 100, bannerY -80
            // and deltaY 30, it takes 20 and moves to -100, and the page scrolls the remaining 10.
            val maxScroll = Math.min(deltaY, bannerHeight + bannerY)

            banner?.translationY = (bannerY - maxScroll).toFloat()
            updateBannerMargin()

            super.overScrollBy(
                deltaX, deltaY - maxScroll,
                scrollX, scrollY,
                scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY,
                isTouchEvent
            )
        } else {
            // Upward scroll reveals the banner only by the amount it overshoots the top, capped at
            // fully shown. With bannerY -100 and scrollY 10, deltaY -30 overshoots by 20, giving
            // -80. With scrollY 50, the result stays at -100, and the page still gets the full
            // delta.
            val reduceScroll: Int = bannerY + (-bannerY).coerceAtMost(-(scrollY + deltaY).coerceAtMost(0))
            banner?.translationY = reduceScroll.toFloat()
            updateBannerMargin()

            super.overScrollBy(
                deltaX, deltaY,
                scrollX, scrollY,
                scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY,
                isTouchEvent
            )
        }
    }
}
