/*
 * Carries a single TextView for the post detail screen to bind.
 */
package app.postdetail

import android.widget.TextView

class TextViewHolder(
    internal val textView : TextView
)
