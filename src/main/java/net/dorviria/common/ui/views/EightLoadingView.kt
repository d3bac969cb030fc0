/*
 * A view whose background is a frame animation, started as soon as the view is constructed. Styled
 * attribute 0 picks the white variant or the default one.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import net.eightapp.R

class EightLoadingView : View
{
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.EightLoadingView, defStyleAttr, 0)
        // 属性0がtrueの場合は白のアニメーションを使う
        val isWhite = if (typedArray.hasValue(0)) typedArray.getBoolean(0, false) else false
        // The cast on the next line requires both drawables to inflate as AnimationDrawable.
        setBackgroundResource(
            if (isWhite) R.drawable.eight_loading_white_animation else R.drawable.eight_loading_animation
        )

        (background as AnimationDrawable).start()
        // The attributes are recycled only after both are read, as TypedArray must not be used
        // after recycle.
        typedArray.recycle()
    }
}
