/*
 * Two stateless Rx combiners in one class. The BiFunction form shows the preview only when the
 * input text is empty and the flag is true. The Function4 form returns true only when the user ID
 * length, user ID confirmation, password length and password confirmation checks all pass, and it
 * returns false at the first check that fails.
 */
package app.view;

import app.chat4.PreviewVisibility;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class SignupFormValidator implements Function4, BiFunction {
    public static final SignupFormValidator alternateInstance = new SignupFormValidator();
    public static final SignupFormValidator instance = new SignupFormValidator();

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullExpressionValue(str, "inputText");
        // Uses non-short-circuit &, so both sides are evaluated. For example, "" with true gives
        // Display, while "a" with true or "" with false gives Hidden.
        return (str.length() == 0) & booleanValue ? PreviewVisibility.Display : PreviewVisibility.Hidden;
    }

    @Override // functions.Function4
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        Boolean bool3 = (Boolean) obj3;
        Boolean bool4 = (Boolean) obj4;
        Intrinsics.checkNotNullExpressionValue(bool, "userIdLength");
        // Each flag is null-checked only when it is reached, so once an earlier flag is false, a
        // null later flag never throws.
        if (!bool.booleanValue()) {
            return Boolean.FALSE;
        }
        Intrinsics.checkNotNullExpressionValue(bool2, "userIdSameAsConfirm");
        if (!bool2.booleanValue()) {
            return Boolean.FALSE;
        }
        Intrinsics.checkNotNullExpressionValue(bool3, "passwordLength");
        if (!bool3.booleanValue()) {
            return Boolean.FALSE;
        }
        Intrinsics.checkNotNullExpressionValue(bool4, "passwordSameAsConfirm");
        return bool4.booleanValue() ? Boolean.TRUE : Boolean.FALSE;
    }
}
