// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown.
package com.urbanairship;

public abstract class CancelableOperation implements Runnable {
    private boolean canceled;

    protected abstract void onRun();

    public void cancel() {
        canceled = true;
    }

    @Override
    public final void run() {
        if (!canceled) {
            onRun();
        }
    }
}
