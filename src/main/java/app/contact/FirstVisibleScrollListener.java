/*
 * Publishes, on each scroll change of the list, whether it is scrolled to its top: true when the
 * first visible adapter position is 0 and false otherwise. The relay and the list are fixed at
 * construction, and every scroll callback pushes exactly one boolean to the relay's subscribers.
 */
package app.contact;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class FirstVisibleScrollListener implements View.OnScrollChangeListener {
    public final com.jakewharton.rxrelay3.PublishRelay isFirstVisiblePosition;
    public final ListView listView;

    public FirstVisibleScrollListener(com.jakewharton.rxrelay3.PublishRelay isFirstVisiblePosition, ListView listView) {
        this.isFirstVisiblePosition = isFirstVisiblePosition;
        this.listView = listView;
    }

    @Override
    public final void onScrollChange(View view, int x, int y, int oldx, int oldy) {
        com.jakewharton.rxrelay3.PublishRelay isFirstVisiblePosition = this.isFirstVisiblePosition;
        AdapterView listView = this.listView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isFirstVisiblePosition, "$isFirstVisiblePosition");
        // PublishRelay emits even when the value is unchanged, so subscribers receive repeated
        // true or false values while scrolling continues.
        isFirstVisiblePosition.accept(listView.getFirstVisiblePosition() == 0);
    }
}
