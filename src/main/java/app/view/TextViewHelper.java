/*
 * Static TextView helpers for spans, compound drawables and text with visibility, each changing
 * the given view in place. The span helpers search the text already set on the view, wrap it in a
 * SpannableString, add spans and set it back, so the text must be set before they are called. As a
 * Function it splits a string on ";" into an Observable of its parts.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import android.text.method.LinkMovementMethod;
import app.display.DisplayText;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import net.eightapp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import display.DisplayUnits;
import app.view.UiUtils;

public final class TextViewHelper implements Function {
    public static final void boldSubstring(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(str, "boldString");
        // Style 1 is Typeface.BOLD.
        StyleSpan styleSpan = new StyleSpan(1);
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "this.text");
        // Case-sensitive search for the first occurrence only; when the text lacks the substring,
        // the view is left unchanged.
        int indexOfText = StringsKt.indexOf(text, str, 0, false);
        if (indexOfText != -1) {
            SpannableString spannableString = new SpannableString(textView.getText());
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end of the span is
            // bold too.
            spannableString.setSpan(styleSpan, indexOfText, str.length() + indexOfText, 18);
            textView.setText(spannableString);
        }
    }

    public static final void clearDrawables(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Zero resource ids remove the drawable on all four sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public static final void setCompoundDrawablesWithIcon(TextView textView, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Resource id 0 clears all four drawables. Otherwise the icon goes on the right side, not
        // the layout-relative end.
        if (i == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable2 = textView.getContext().getDrawable(i);
        Intrinsics.checkNotNull(drawable2);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // setCompoundDrawables uses the drawable's bounds as given, so width and height are run
        // through DisplayUnits.dipIntToPixels and set as bounds first.
        int width = DisplayUnits.dipIntToPixels(context, i2);
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        drawable2.setBounds(0, 0, width, DisplayUnits.dipIntToPixels(context2, i3));
        textView.setCompoundDrawables(null, null, drawable2, null);
    }

    public static final void setEndDrawable(TextView textView, int i) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // The relative variant follows layout direction, so "end" is the left side in
        // right-to-left layouts; setRightDrawable always uses the right side.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, i, 0);
    }

    public static final void setLinkableText(TextView textView, @StringRes int i, boolean z, boolean z2, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        String string = textView.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(linkableTextRes)");
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        // The resource string must occur in the current text. A miss gives index -1 and a negative
        // span start, which setSpan rejects.
        int indexOfText = StringsKt.indexOf(text, string, 0, false);
        int length = string.length() + indexOfText;
        SpannableString spannableString = new SpannableString(textView.getText());
        // Colouring is optional and uses flag 18, so it grows with text typed at the ends. The
        // clickable span uses 33 (SPAN_EXCLUSIVE_EXCLUSIVE) and keeps its bounds.
        if (z) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.eight_blue)), indexOfText, length, 18);
        }
        spannableString.setSpan(new ClickableLinkSpan(function0, z2), indexOfText, length, 33);
        textView.setText(spannableString);
        // Setting the movement method makes the view clickable and long-clickable, so both are
        // turned off afterwards. Taps still reach the link through LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    public static final void setPluralText(TextView textView, @PluralsRes int i, int i2) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setText(UiUtilsKt.getPluralString(context, i, i2));
    }

    public static final void setRightDrawable(TextView textView, int i) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
    }

    public static final void setStartDrawable(TextView textView, int i) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(i, 0, 0, 0);
    }

    public static final void setTextFromSpec(TextView textView, DisplayText displayText) {
        Intrinsics.checkNotNullParameter(displayText, "text");
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setText(displayText.resolve(context));
    }

    public static final void setTextOrHide(TextView textView, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(charSequence);
        // Null or empty text hides the view with GONE (8), which frees its space.
        // setTextOrInvisible uses INVISIBLE (4), which keeps the space. Any non-empty text makes
        // the view VISIBLE (0).
        textView.setVisibility((charSequence == null || charSequence.length() == 0) ? 8 : 0);
    }

    public static final void setTextOrInvisible(TextView textView, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(charSequence);
        textView.setVisibility((charSequence == null || charSequence.length() == 0) ? 4 : 0);
    }

    @Override // functions.Function
    public Object apply(Object obj) throws Throwable {
        // For example, "a=1; b=2" emits "a=1" and " b=2" with the space kept. Trailing empty parts
        // are dropped by split, and an empty string emits one empty part.
        return Observable.fromArray(((String) obj).split(";"));
    }
}
