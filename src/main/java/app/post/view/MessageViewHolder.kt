/*
 * Finds a message view's text and its more-text by id on first read and caches both.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import net.eightapp.R

class MessageViewHolder(val view: View) {
    val message: TextView by lazy { view.findViewById<TextView>(R.id.message) }
    val messageMore: TextView by lazy { view.findViewById<TextView>(R.id.message_more) }
}
