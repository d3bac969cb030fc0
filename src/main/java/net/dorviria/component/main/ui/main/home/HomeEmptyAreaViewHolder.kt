/*
 * Inflates the empty-area row of the home list; the row binds no data and consumes every touch on
 * it.
 */
package net.dorviria.component.main.ui.main.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.inflateView

/**
 * The lint suppression covers the touch listener below, which returns true without calling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class HomeEmptyAreaViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflateView(R.layout.home_item_empty_area, false)) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // タッチイベントを飲み込むためのリスナを登録する。
        // タッチイベントの処理は不要なので飲み込む。
        itemView.setOnTouchListener { _, _ -> true }
    }

}
