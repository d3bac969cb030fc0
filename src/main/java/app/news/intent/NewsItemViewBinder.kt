/*
 * Contract for binding a news feed item view and wiring its click handler.
 */
package app.news.intent

import android.view.View
import android.view.ViewGroup

interface NewsItemViewBinder {
    fun bindView(view: View, feedItem: ViewGroup, onClick: () -> Unit)
}
