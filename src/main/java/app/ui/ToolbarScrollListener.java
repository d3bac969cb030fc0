/*
 * Fades in a toolbar title and raises its shadow as a list scrolls, with both driven by one ratio
 * of the list's scroll offset to the toolbar height, capped at 1.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarScrollListener implements View.OnScrollChangeListener {
  public final RecyclerView recyclerView;

  public final MemoHeaderBinder config;

  public final TextView titleView;

  public final View shadowView;

  public ToolbarScrollListener(RecyclerView recyclerView, MemoHeaderBinder memoHeaderBinder, TextView titleView, View shadowView) {
    this.recyclerView = recyclerView;
    this.config = memoHeaderBinder;
    this.titleView = titleView;
    this.shadowView = shadowView;
  }

  public final void onScrollChange(View unused, int unused1, int unused2, int unused3, int unused4) {
    RecyclerView recyclerView = this.recyclerView;
    MemoHeaderBinder memoHeaderBinder = this.config;
    View titleView = this.titleView;
    View shadowView = this.shadowView;
    Intrinsics.checkNotNullParameter(memoHeaderBinder, "this$0");
    // The event's own coordinates are ignored, and the offset is read from the RecyclerView. With
    // toolbarHeight 200, an offset of 50 gives 0.25, while 400 is capped to 1.
    float ratio = Math.min((float) recyclerView.computeVerticalScrollOffset() / memoHeaderBinder.toolbarHeight, 1.0f);
    titleView.setAlpha(ratio);
    shadowView.setElevation(ratio * memoHeaderBinder.cardPadding);
  }
}
