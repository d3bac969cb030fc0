/*
 * NotificationHelper2.addImpressionListener creates this listener and stores it on a
 * ViewTreeObserverHandle that also holds the container view. Each layout pass compares the view
 * and the container in screen coordinates. Once the view is detached, the listener unregisters
 * itself and clears the handle's listener field instead of firing.
 */
package app.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fires the impression action on each layout pass in which the view's bottom edge sits within the
 * container's bottom edge (above it or on it, as a list's last row at the list's end), so it can
 * fire more than once.
 */
public final class ImpressionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0 $onImpressed;
    public final ViewTreeObserverHandle $viewTreeObserver;
    public final View $this_addImpressionListener;

    public ImpressionListener(View view, ViewTreeObserverHandle viewTreeObserverHandle, Function0 function0) {
        this.$this_addImpressionListener = view;
        this.$viewTreeObserver = viewTreeObserverHandle;
        this.$onImpressed = function0;
    }

    public final void onGlobalLayout() {
        final View view = this.$this_addImpressionListener;
        ViewTreeObserverHandle viewTreeObserverHandle = this.$viewTreeObserver;
        Function0 function0 = this.$onImpressed;
        Intrinsics.checkNotNullParameter(view, "$this_addImpressionListener");
        Intrinsics.checkNotNullParameter(viewTreeObserverHandle, "$listener");
        Intrinsics.checkNotNullParameter(function0, "$onImpressed");
        // Both rectangles are moved from local drawing coordinates to screen coordinates so that
        // views in different parents can be compared. For example, with no scroll, a container at
        // screen y 200 and height 800 has bottom 1000, and a view at y 950 and height 40 has
        // bottom 990, which fires the callback.
        Rect rect = new Rect();
        viewTreeObserverHandle.viewGroup.getDrawingRect(rect);
        int[] iArr = new int[2];
        viewTreeObserverHandle.viewGroup.getLocationOnScreen(iArr);
        rect.offset(iArr[0], iArr[1]);
        Rect rect2 = new Rect();
        view.getDrawingRect(rect2);
        int[] iArr2 = new int[2];
        view.getLocationOnScreen(iArr2);
        rect2.offset(iArr2[0], iArr2[1]);
        // On a detached view the callback is never called on that pass. The null check means a
        // second detached pass finds no stored listener and does nothing.
        if (!ViewCompat.isAttachedToWindow(view)) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = viewTreeObserverHandle.listener;
            if (onGlobalLayoutListener != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                viewTreeObserverHandle.listener = null;
            }
        } else if (rect2.bottom <= rect.bottom) {
            function0.invoke();
        }
    }
}
