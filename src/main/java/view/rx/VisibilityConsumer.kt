package view.rx

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the view for true, otherwise applies the given visibility.
 */
class VisibilityConsumer(
        val view: View,
        val value: Int
) :
        Consumer<Boolean> {
    /**
     * value is used only for false and should be INVISIBLE or GONE.
     */
    override fun accept(isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else value
    }
}
