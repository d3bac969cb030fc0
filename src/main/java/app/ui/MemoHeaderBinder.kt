/*
 * Sets a screen's title and, on each scroll of the card list, derives one ratio from the first
 * visible card's vertical position. That ratio sets the alpha of the toolbar and title and scales
 * the card's elevation.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import display.DisplayUnits

class MemoHeaderBinder(context: Context) {

    @JvmField val toolbarHeight: Float = DisplayUnits.dipToPixelsFloat(context, 50)
    @JvmField val cardPadding: Float = DisplayUnits.dipToPixelsFloat(context, 4)

    fun bindHeader(view: View, name: String) {
        val title: TextView = view.findViewById(R.id.action_bar_title)
        val recycler: RecyclerView = view.findViewById(R.id.card_list)
        val toolbar: View = view.findViewById(R.id.tool_bar)

        title.text = name
        recycler.setOnScrollChangeListener { _, _, _, _, _ ->
            onScrolled(recycler, title, toolbar)
        }
    }

    private fun onScrolled(recycler: RecyclerView, title: TextView, toolbar: View) {
        // With no attached children, as in an empty list, nothing changes.
        val first: View = recycler.getChildAt(0) ?: return

        val offset: Float = first.y
        // The ratio is capped at 1 while the card sits at least a toolbar height plus padding
        // down. With 50dp and 4dp, a card at 29dp gives 1 - 25/50 = 0.5.
        val ratio: Float = Math.min(1f, 1f - ((toolbarHeight + cardPadding - offset) / toolbarHeight))

        toolbar.alpha = ratio
        title.alpha = ratio
        first.elevation = ratio * first.height / 10
    }
}
