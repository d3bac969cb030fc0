/*
 * A ScrollView that passes every scroll change to one optional callback after the platform's own
 * handling. Setting a new callback replaces the previous one, and null removes it.
 */
package net.dorviria.component.createPost.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ContentAreaScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {

    private var _onScrollChanged: ((Int, Int, Int, Int) -> Unit)? = null
    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        // The arguments are passed on in the same order: new left, new top, old left, old top.
        _onScrollChanged?.invoke(left, top, oldLeft, oldTop)
    }

    fun setOnContentScrollChanged(changed: ((Int, Int, Int, Int) -> Unit)?) {
        _onScrollChanged = changed
    }
}
