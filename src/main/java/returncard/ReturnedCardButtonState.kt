package returncard

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.eightapp.R

/**
 * How the "send my card back" button of a received virtual card looks in each step of the
 * return: ready, sending (no label; a progress bar shows instead), sent, or not possible.
 */
enum class ReturnedCardButtonState(
    val isEnable: Boolean,
    @DrawableRes val backgroundResId: Int,
    @ColorRes val textColorResId: Int,
    val typeface: Typeface,
    val textResId: Label,
    @DrawableRes val drawableResId: Int,
) {
    NOT_YET(true, R.color.eight_blue, R.color.white, Typeface.DEFAULT_BOLD,
        Label(R.string.welrerio_virtual_card_received_send_card_button), 0),
    PROGRESS(false, R.color.eight_blue, R.color.white, Typeface.DEFAULT_BOLD, Label(null), 0),
    RETURNED(false, R.color.very_light_gray, R.color.medium_gray, Typeface.DEFAULT,
        Label(R.string.welrerio_virtual_card_received_card_sent), R.drawable.ic_done_black_24dp),
    IMPOSSIBLE(false, R.color.very_light_gray, R.color.medium_gray, Typeface.DEFAULT,
        Label(R.string.welrerio_virtual_card_received_card_not_sendable), 0);

    /** The button label's string id; get() is null for a state that shows no label. */
    class Label(@StringRes private val id: Int?) {
        fun get(): Int? = id
    }
}
