/*
 * Picks the empty view of a RecyclerViewEmptySupport from a Pair of two booleans, then sets every
 * other view in the given list to GONE. The chosen view is the only listed view left as it was.
 */
package app.search.badge;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import net.dorviria.common.ui.views.RecyclerViewEmptySupport;

public final class EmptyViewsUpdater implements Consumer {

	public final RecyclerViewEmptySupport recyclerView;
	public final View firstEmptyView;
	public final View secondEmptyView;
	public final View defaultEmptyView;
	public final List<View> views;

	public EmptyViewsUpdater(RecyclerViewEmptySupport recyclerView, View firstEmptyView, View secondEmptyView, View defaultEmptyView, List<View> views) {
		this.recyclerView = recyclerView;
		this.firstEmptyView = firstEmptyView;
		this.secondEmptyView = secondEmptyView;
		this.defaultEmptyView = defaultEmptyView;
		this.views = views;
	}

	@Override
	public final void accept(Object obj) {
		RecyclerViewEmptySupport recyclerView = this.recyclerView;
		View firstEmptyView = this.firstEmptyView;
		View secondEmptyView = this.secondEmptyView;
		View defaultEmptyView = this.defaultEmptyView;
		Iterable views = this.views;
		// A null element in the pair makes the Boolean unboxing below throw NullPointerException.
		Pair pair2 = (Pair) obj;
		Intrinsics.checkNotNullParameter(views, "$emptyViews");
		// A false first flag always picks defaultEmptyView; a true one picks secondEmptyView when
		// the second flag is true, else firstEmptyView, so (true, false) gives firstEmptyView and
		// (false, true) gives defaultEmptyView.
		boolean booleanValue = ((Boolean) pair2.getFirst()).booleanValue();
		boolean booleanValue2 = ((Boolean) pair2.getSecond()).booleanValue();
		if (booleanValue) {
			if (!booleanValue2) {
				recyclerView.setEmptyView(firstEmptyView);
			} else {
				recyclerView.setEmptyView(secondEmptyView);
			}
		} else {
			recyclerView.setEmptyView(defaultEmptyView);
		}
		List<View> otherViews = new ArrayList<>();
		for (Object element : views) {
			View it = (View) element;
			// Compares references with the view just set; if that view is not in the list, every
			// listed view is hidden.
			if (it != recyclerView.getEmptyView()) {
				otherViews.add(it);
			}
		}
		for (View view : otherViews) {
			// 8 = View.GONE
			view.setVisibility(8);
		}
	}
}
