package app.tallarex

import android.content.Context
import net.eightapp.R

/**
 * 年収サマリラベルの種別
 */
sealed class IncomeLabel {
    // 年収サマリラベルを取得
    fun toLabel(context: Context): String {
        // The when needs no else branch because the class is sealed, so adding a subclass forces a
        // new case here.
        return when (this) {
            is MinMax -> context.getString(R.string.common_10_thousand_yen_min_max, min, max)
            is MinOnly -> context.getString(R.string.common_10_thousand_yen_min_only, min)
        }
    }

    // 最小しかない場合
    data class MinOnly(val min: Int) : IncomeLabel()

    // 最大も最小もある場合
    data class MinMax(val min: Int, val max: Int) : IncomeLabel()

    companion object {
        /** The label of a range from [min] to [max] (the other name of [MinMax]). */
        @Suppress("FunctionName")
        fun IncomeMinMax(min: Int, max: Int): IncomeLabel = MinMax(min, max)

        /** The label of a lower bound only (the other name of [MinOnly]). */
        @Suppress("FunctionName")
        fun IncomeMinOnly(min: Int): IncomeLabel = MinOnly(min)
    }
}
