package rx

import android.widget.EditText
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

/**
 * Whether every given input holds text, re-evaluated on each change of any of them (the current
 * texts count from subscription). A null input is left out. Checking the texts themselves (address
 * format, matching passwords) is left to the sign-up validation.
 */
fun combineInputs(
    email: EditText,
    userId: EditText?,
    password: EditText,
    passwordCheck: EditText,
): Observable<Boolean> {
    val inputs = listOfNotNull(email, userId, password, passwordCheck)
        .map { input -> input.textChanges().map { it.isNotBlank() } }
    return Observable.combineLatest(inputs) { filled -> filled.all { it == true } }
}
