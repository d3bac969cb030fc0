/*
 * A swipe refresh layout whose progress spinner always uses eight_blue.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.eightapp.R

open class EightSwipeRefreshLayout : SwipeRefreshLayout
{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setColorSchemeResources(R.color.eight_blue)
    }
}
