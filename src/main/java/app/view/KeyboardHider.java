/*
 * Touch listener for a RecyclerView that hides the soft keyboard whenever any touch event reaches
 * the list, such as the start of a scroll.
 */
package app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import keyboard.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHider implements View.OnTouchListener {
    public final RecyclerView $this_hideKeyboardWhenScroll;

    public KeyboardHider(RecyclerView recyclerView) {
        this.$this_hideKeyboardWhenScroll = recyclerView;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecyclerView recyclerView = this.$this_hideKeyboardWhenScroll;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_hideKeyboardWhenScroll");
        Context context = this.$this_hideKeyboardWhenScroll.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        KeyboardUtils.hideKeyboard(context, recyclerView);
        // Returning false leaves the event unconsumed, so the list still scrolls and its children
        // still receive the touch.
        return false;
    }
}
