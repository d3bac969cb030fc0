/*
 * On every scroll change of the watched view, sends that view a synthetic touch-cancel event so
 * that any press or gesture in progress on it is dropped.
 */
package app.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTouchCanceller implements View.OnScrollChangeListener {
    public final View $view;

    public ScrollTouchCanceller(View view) {
        this.$view = view;
    }

    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        View view2 = this.$view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        // Action 3 is MotionEvent.ACTION_CANCEL. obtain takes the event from a shared pool, so it
        // is recycled right after dispatch.
        MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0);
        view2.onTouchEvent(obtain);
        obtain.recycle();
    }
}
