/*
 * Drives a confirm screen with a name field and a mail field. Each field has a label that recolors
 * while typing and a clear icon shown only while the field is focused. Views are looked up lazily
 * from rootView, and the init block forces them as it wires RxBinding streams. The yes button is
 * enabled only while both fields are non-empty and show no error. Its click, which calls reshot,
 * is attached only after the store first emits, and the no button calls register.
 */
package onboarding.profile

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.textChanges
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import net.eightapp.R
import app.action3.OcrResultHandler as UpdateOcrResultUseCase
import card.step.CardCollection as OnboardingMyProfileStore
import rxinterop.toObservable

class NameMailPresenter(
    rootView: View,
    private val action: NameMailListener,
    private val store: OnboardingMyProfileStore,
    private val updateOCRResultUseCase: UpdateOcrResultUseCase
) : AutoDisposable by AutoDisposeDelegate() {

    private val context: Context by lazy { rootView.context }
    private val nameEditLabel: TextView by lazy { rootView.findViewById<TextView>(R.id.nameEditLabel) }
    val nameEdit: EditText by lazy { rootView.findViewById<EditText>(R.id.nameEdit) }
    private val nameEditIcon: ImageView by lazy { rootView.findViewById<ImageView>(R.id.nameEditIcon) }
    private val mailEditLabel: TextView by lazy { rootView.findViewById<TextView>(R.id.mailEditLabel) }
    val mailEdit: EditText by lazy { rootView.findViewById<EditText>(R.id.mailEdit) }
    private val mailEditIcon: ImageView by lazy { rootView.findViewById<ImageView>(R.id.mailEditIcon) }
    private val yesButton: View by lazy { rootView.findViewById<View>(R.id.buttonYes) }
    private val noButton: View by lazy { rootView.findViewById<View>(R.id.buttonNo) }

    init {
        // skip(1) drops the current-text value that textChanges emits on subscribe, and the focus
        // filter ignores text set while the field is unfocused. Non-empty text gives the blue
        // label color.
        nameEdit.textChanges()
            .skip(1)
            .filter { nameEdit.hasFocus() }
            .map { pickColor(it.isNotEmpty()) }
            .subscribeWithDispose { nameEditLabel.setTextColor(it) }

        nameEdit.focusChanges()
            .subscribeWithDispose { hasFocus ->
                nameEditIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }

        mailEdit.textChanges()
            .skip(1)
            .filter { mailEdit.hasFocus() }
            .map { pickColor(it.isNotEmpty()) }
            .subscribeWithDispose { mailEditLabel.setTextColor(it) }

        mailEdit.focusChanges()
            .subscribeWithDispose { hasFocus ->
                mailEditIcon.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }

        // Any edit clears a shown error. This runs on text change, before afterTextChanged, so the
        // validity check below sees the cleared error on the same edit.
        mailEdit.textChanges()
            .subscribeWithDispose {
                mailEdit.error = null
            }

        // The yes button is enabled only while both inputs are valid
        Observable.combineLatest(
            nameEdit.afterTextChangeEvents().map { isInputValid(it) },
            mailEdit.afterTextChangeEvents().map { isInputValid(it) },
            BiFunction<Boolean, Boolean, Boolean> { isNameValid, isMailValid -> isNameValid && isMailValid }
        )
            .subscribeWithDispose(yesButton::setEnabled)

        // take(1) installs the yes listener after the store's first emission only; until then a
        // tap on yes does nothing.
        store.toObservable().take(1)
            .subscribeWithDispose {
                yesButton.setOnClickListener {
                    action.reshot()
                }
            }

        noButton.setOnClickListener {
            action.register()
        }

        // Clear button action
        nameEditIcon.setOnClickListener {
            nameEdit.setText("")
        }

        // Clear button action
        mailEditIcon.setOnClickListener {
            mailEdit.setText("")
        }

        val container = rootView.findViewById<View>(R.id.container)
        // Tapping the background moves focus to the container, when it can take focus, so the
        // fields blur and their clear icons hide.
        container.setOnClickListener {
            container.requestFocus()
        }
    }

    @ColorInt
    fun pickColor(isEmpty: Boolean): Int {
        return if (isEmpty) {
            ContextCompat.getColor(context, R.color.eight_blue)
        } else {
            Color.parseColor("#51000000")
        }
    }

    fun isInputValid(d: TextViewAfterTextChangeEvent): Boolean {
        // TextUtils.isEmpty treats a null error as empty. For example, text "a" with no error
        // gives true, while empty text or any error gives false.
        return TextUtils.isEmpty(d.view.error) && d.editable!!.isNotEmpty()
    }

    interface NameMailListener {
        fun register()
        fun reshot()
        fun showKeyBoard(view: View)
    }
}
