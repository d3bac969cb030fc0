/*
 * Binds a name EditText and its clear button for a screen. It keeps the latest typed text in
 * pendingName and whether that text is non-empty in nameChanged. The activity's options menu is
 * invalidated only when the text turns from empty to non-empty or back, so callers can re-check
 * Done. The text subscription is held by the binder's own AutoDisposeDelegate, so disposing the
 * binder ends it.
 */
package label.presenters

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import app.view.setVisible
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import core.option.Option
import core.option.Some
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.internal.functions.Functions
import net.eightapp.R
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class NameFieldBinder private constructor(
    val activity: AppCompatActivity,
    private val disposables: AutoDisposeDelegate,
) : AutoDisposable by disposables {

    /**
     * The public constructor gives each binder a fresh delegate for its subscriptions.
     */
    constructor(activity: AppCompatActivity) : this(activity, AutoDisposeDelegate())

    /**
     * This is true exactly when the last observed text is non-empty. It does not compare the text
     * with the initial name.
     */
    var nameChanged: Boolean = false
    var pendingName: CharSequence = ""

    @UiThread
    fun bindName(views: View, initialName: Option<String>) {
        val name = views.findViewById<EditText>(R.id.name)
        val clearView = views.findViewById<ImageView>(R.id.clear)
        if (initialName is Some) {
            name.setText(initialName.value)
            // Moves the caret to the end of the prefilled text.
            name.setSelection(name.text.length)
        }
        val observer = LambdaObserver(
            { text: CharSequence ->
                clearView.setVisible(!text.isEmpty())
                // The menu is refreshed only on a flip. For example, with nameChanged false,
                // typing "a" makes both sides false, so nameChanged becomes true and the menu is
                // invalidated. Typing "ab" next leaves them unequal, so nothing happens.
                if (text.isEmpty() == nameChanged) {
                    nameChanged = !text.isEmpty()
                    activity.invalidateOptionsMenu()
                }
                pendingName = text
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
        )
        // Text changes drive the clear button and the menu state; errors go to the default
        // error consumer.
        name.textChanges().subscribe(observer)
        // Keeps the subscription so it is disposed together with this binder
        disposables.add(observer)
        // Clearing emits empty text, which hides the button and turns nameChanged false.
        clearView.setOnClickListener { name.setText("") }
    }
}
