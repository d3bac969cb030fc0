/*
 * Binds a header row with a single title: inflate builds the layout, casts its root to
 * ConstraintLayout, and finds the title text by id. getRoot returns that root.
 */
package net.dorviria.component.main.news.databinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import net.eightapp.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemPopularFenraBexHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public ListItemPopularFenraBexHeaderBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPopularFenraBexHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays off so the returned view is the layout root that the cast needs; the
        // optional attach follows by hand, and a null parent skips it.
        View root = inflater.inflate(R.layout.list_item_popular_fenra_bex_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ListItemPopularFenraBexHeaderBinding((ConstraintLayout) root, root.findViewById(R.id.title_text));
    }
}
