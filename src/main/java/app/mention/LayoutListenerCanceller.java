/*
 * Cancellable that detaches a global layout listener from an activity's view tree and then drops
 * its references. cancel() casts its source to ListenerRefs and reads the activity and the
 * listener. It removes the listener only when both are still present, and it clears both
 * references in every case.
 */
package app.mention;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import io.reactivex.rxjava3.functions.Cancellable;
import listeners.ListenerRefs;
import listeners.ListenerRefsSource;

public final class LayoutListenerCanceller implements Cancellable {
    public final ListenerRefsSource refs;

    public LayoutListenerCanceller(ListenerRefsSource listenerRefsSource) {
        this.refs = listenerRefsSource;
    }

    @Override // io.reactivex.rxjava3.functions.Cancellable
    public final void cancel() {
        ListenerRefsSource refsSource = this.refs;
        // The source must be a ListenerRefs at run time; any other implementation throws
        // ClassCastException.
        ListenerRefs listenerRefs = (ListenerRefs) refsSource;
        Activity activity = listenerRefs.activityRef.get();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = listenerRefs.listenerRef.get();
        // If either reference is already empty, removal is skipped. The listener is removed from
        // the observer of the first child of the content view.
        if (activity != null && onGlobalLayoutListener != null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // Both references are cleared whether or not removal took place.
        listenerRefs.activityRef.clear();
        listenerRefs.listenerRef.clear();
    }
}
