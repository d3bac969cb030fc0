/*
 * A collapsing toolbar layout that, once attached directly under an AppBarLayout, registers its
 * own listener for the app bar's scroll offset changes.
 */
package net.dorviria.ui.common.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import appbar.OffsetListener

class ShadowCollapsingToolbarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Built from this layout; it is registered in onAttachedToWindow, so replacing it after attach
     * leaves the earlier listener registered.
     */
    var offsetListener: OffsetListener = OffsetListener(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        if (parent is AppBarLayout) {
            parent.addOnOffsetChangedListener(offsetListener)
        }
    }
}
