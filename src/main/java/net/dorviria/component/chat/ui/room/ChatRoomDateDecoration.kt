/*
 * Adds a date label between chat rows whose days differ. For each row, getDateForItem compares its
 * Dated item with the next one in ChatRoomAdapter and returns the next item's date when the days
 * differ. getItemOffsets reserves getDecorationHeight pixels under such rows, and onDraw paints
 * the date into that same band, so both must agree on the height.
 */
package net.dorviria.component.chat.ui.room

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.list.Dated
import display.DisplayUnits
import net.eightapp.R
import java.util.Calendar

/**
 * Chatの日付表示用DividerItem
 * 次のアイテムと日付が違う場合に下に余分なスペースを取り、日付を表示する
 */
class ChatRoomDateDecoration : RecyclerView.ItemDecoration() {

    /**
     * Only rows for which getDateForItem returns a date get the extra bottom space; other rows
     * keep the offsets left by the base call.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        getDateForItem(view, parent) ?: return
        outRect.bottom = getDecorationHeight(view.context)
    }

    /**
     * チャット画面中の日付表示描画
     * @param canvas
     * @param parent RecyclerView
     * @param state RecyclerView.State
     */
    override fun onDraw(canvas: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val dra = parent.paddingLeft
        val dre = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            val date = getDateForItem(child, parent) ?: continue

            // The band starts just below the child's bottom margin, where getItemOffsets reserved
            // space. For example, bottom 500 px and margin 0 give a band from 500 to 500 plus the
            // decoration height.
            val dst = child.bottom + params.bottomMargin
            val dsb = dst + getDecorationHeight(parent.context)
            val dr = Rect(dra, dst, dre, dsb)
            val context = parent.context
            val textPadding = DisplayUnits.dipIntToPixels(context, 12)
            val paint = createTextPaint(context)
            // x is half the band's width, and the paint centres text on x.
            canvas.drawText(
                    DateUtils.formatDateTime(context, date.timeInMillis, DateUtils.FORMAT_NUMERIC_DATE),
                    dr.width() / 2f,
                    (dr.top + textPadding).toFloat(), // yはテキストのベースライン位置
                    paint
            )
        }
    }

    /**
     * 次のアイテムと日付が違う場合にその日付を返す
     * @param view View
     * @param parent RecyclerView
     * @return Calendar
     */
    fun getDateForItem(view: View, parent: androidx.recyclerview.widget.RecyclerView): Calendar? {
        // Requires an attached adapter, which the !! enforces, and it must be a ChatRoomAdapter
        // because its items list is read directly.
        val itemCount = parent.adapter!!.itemCount
        val pos = parent.getChildAdapterPosition(view)

        // 表示する必要がない
        if (pos == RecyclerView.NO_POSITION || pos >= itemCount - 1) return null

        val adapter = parent.adapter as ChatRoomAdapter

        // 次のアイテムがDatedでない場合は表示する必要がない
        val itemNext = adapter.items[pos + 1] as? Dated ?: return null

        // The label under row pos is the date of row pos + 1. With items Mon, Mon, Tue, row 0 gets
        // nothing and row 1 gets Tuesday; a non-Dated row followed by a Dated one always gets a
        // label.
        val item = adapter.items[pos] as? Dated
        //itemがDatedでないなら次のアイテムの日付を表示する
        return if (item == null) itemNext.date
        else {
            // 次のアイテムと日付が違う時のみDividerを表示したい
            if (!item.isSameDay(itemNext)) itemNext.date else null
        }
    }

    /**
     * 日付表示用の高さを返す
     * @param context Context
     * @return Int
     */
    fun getDecorationHeight(context: Context): Int {
        // Height is a 12 dp margin plus the paint's line spacing; at density 2 that is 24 px plus
        // the spacing of 24 px text.
        val margin = DisplayUnits.dipIntToPixels(context, 12)
        val padding = DisplayUnits.dipIntToPixels(context, 0)
        return margin + padding + createTextPaint(context).getFontMetricsInt(null)
    }

    /**
     * テキスト描画用のPaintを取得
     * @param context Context
     * @return Paint
     */
    fun createTextPaint(context: Context): Paint {
        return Paint().apply {
            // The size is scaled by scaledDensity, so the user's font scale also changes the
            // decoration height.
            textSize = 12f * context.resources.displayMetrics.scaledDensity
            color = ContextCompat.getColor(context, R.color.gray)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
    }
}
