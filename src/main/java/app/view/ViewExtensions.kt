package app.view

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat

fun ViewGroup.inflate(@LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)

fun inflateView(parent: ViewGroup, @LayoutRes layoutResId: Int, attachToRoot: Boolean = false): View =
    parent.inflateView(layoutResId, attachToRoot)

/** [inflateView], cast to the type of the layout's root view (the caller names it). */
@Suppress("UNCHECKED_CAST")
@JvmName("inflateViewAs")
fun <T : View> inflateView(parent: ViewGroup, @LayoutRes layoutResId: Int, attachToRoot: Boolean = false): T =
    parent.inflateView(layoutResId, attachToRoot) as T

/** VISIBLE when visible is true, otherwise GONE. */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setVisibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** Sets the text, and hides the view when the text is null or empty. */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    setVisible(!text.isNullOrEmpty())
}

fun TextView.setPluralText(@PluralsRes res: Int, count: Int) {
    text = context.getPluralString(res, count)
}

/** Puts the drawable on the right and clears the other compound drawables; 0 clears all. */
fun TextView.setRightDrawable(@DrawableRes res: Int) = setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)

/** Like setRightDrawable, drawn at widthDp x heightDp. */
fun TextView.setRightDrawableSized(@DrawableRes res: Int, widthDp: Int, heightDp: Int) {
    val d = compoundDrawablesRelative
    val density = resources.displayMetrics.density
    val drawable = if (res == 0) null else ContextCompat.getDrawable(context, res)?.apply {
        setBounds(0, 0, (widthDp * density).toInt(), (heightDp * density).toInt())
    }
    setCompoundDrawablesRelative(d[0], d[1], drawable, d[3])
}

fun TextView.setStartDrawable(@DrawableRes res: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)

/** Runs action once the view is laid out, at once if it already is. */
fun View.onViewLaidOut(action: () -> Unit) = ViewUtils.doOnLayout(this) { action() }

/** Runs action after the current binding pass, once the view has been measured. */
fun View.onViewBoundFinish(action: () -> Unit) {
    post { ViewUtils.doOnLayout(this) { action() } }
}

/**
 * Lets a non-clickable text view with links pass taps that hit no link to onClick, so a row stays
 * tappable through its text.
 */
fun TextView.fixSelectable(onClick: () -> Unit) {
    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val tv = v as TextView
            val layout = tv.layout
            val spans = (tv.text as? Spannable)?.let { text ->
                if (layout == null) emptyArray() else {
                    val x = event.x.toInt() - tv.totalPaddingLeft + tv.scrollX
                    val y = event.y.toInt() - tv.totalPaddingTop + tv.scrollY
                    val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                    text.getSpans(offset, offset, ClickableSpan::class.java)
                }
            }
            if (spans.isNullOrEmpty()) onClick()
        }
        false
    }
}

fun View.setupImpressionTracking(container: ViewGroup, onImpressed: () -> Unit) =
    setupImpressionTracking(this, container, onImpressed)

/** Sets the text, and hides the group (label and value together) when the text is null or empty. */
fun androidx.constraintlayout.widget.Group.bindTextOrHide(textView: TextView, text: CharSequence?) {
    textView.text = text
    setVisible(!text.isNullOrEmpty())
}
