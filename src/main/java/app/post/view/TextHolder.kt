/*
 * Holds a single TextView that is passed in and adds no behaviour.
 */
package app.post.view

import android.widget.TextView

class TextHolder(val textView: TextView) {

}
