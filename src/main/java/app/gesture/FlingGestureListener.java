/*
 * Wraps GestureDetector's fling callback so that subclasses receive only non-null events. If
 * either event is null, the case is reported to Crashlytics as a non-fatal exception and the fling
 * is left unconsumed. Otherwise onFlingGesture decides the result, and the vertical velocity is
 * dropped.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public abstract boolean onFlingGesture(@NonNull MotionEvent event1, @NonNull MotionEvent event2, float velocityX);

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        if (event1 == null || event2 == null) {
            FirebaseCrashlytics.getInstance()
                    .recordException(new IllegalStateException("MotionEvent in the argument of the onFling method of GestureDetector.SimpleOnGestureListener is null"));
            // Returning false tells the detector the fling was not handled.
            return false;
        }

        return onFlingGesture(event1, event2, velocityX);
    }
}
