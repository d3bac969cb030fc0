package app.view

import android.widget.TextView

/**
 * Extension form of TextViewHelper.setTextOrInvisible for Kotlin callers: sets the text, and
 * hides the view (INVISIBLE, keeping its space) when the text is null or empty.
 */
fun TextView.setTextOrInvisible(text: CharSequence?) = TextViewHelper.setTextOrInvisible(this, text)
