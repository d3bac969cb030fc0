/*
 * Binds an already inflated top tab item: bind looks up the tab background and the label by id and
 * wraps them together with the root view.
 */
package net.dorviria.component.main.welriNor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedLinearLayout;

import net.eightapp.R;

public final class WelriNorTopTabItemBinding implements ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final RoundedLinearLayout tabBackground;

    @NonNull
    public final TextView textView;

    public WelriNorTopTabItemBinding(
            @NonNull final RoundedLinearLayout rootView,
            @NonNull final TextView textView,
            @NonNull final RoundedLinearLayout tabBackground
    ) {
        this.rootView = rootView;
        this.textView = textView;
        this.tabBackground = tabBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The tab background is the item's root view itself (the adapter sets its RecyclerView
     * margins), found by its id like the label inside it.
     */
    @NonNull
    public static WelriNorTopTabItemBinding bind(@NonNull View rootView) {
        // Each id is checked in turn, and the first one not found throws a NullPointerException
        // that names it.
        RoundedLinearLayout tabBackground = rootView.findViewById(R.id.tab_background);
        if (tabBackground == null) {
            throw new NullPointerException("Missing required view with ID: tab_background");
        }
        TextView textView = rootView.findViewById(R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: text_view");
        }
        // The root is cast to RoundedLinearLayout, so a root of another type throws
        // ClassCastException; when the root carries the tab_background id, rootView and
        // tabBackground are the same object.
        return new WelriNorTopTabItemBinding((RoundedLinearLayout) rootView, textView, tabBackground);
    }
}
