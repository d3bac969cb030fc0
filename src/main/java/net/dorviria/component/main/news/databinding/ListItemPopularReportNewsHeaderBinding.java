/*
 * Binds a header row with one title text: inflate builds the layout, casts its root to
 * ConstraintLayout, and looks up the title by id within it. getRoot returns the root.
 */
package net.dorviria.component.main.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.eightapp.R;

public final class ListItemPopularReportNewsHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    public ListItemPopularReportNewsHeaderBinding(@NonNull ConstraintLayout rootView,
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
    public static ListItemPopularReportNewsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment off the inflater returns the header's own root, not parent, so the cast
        // holds; attaching happens only when requested and parent is non-null.
        View root = inflater.inflate(R.layout.list_item_popular_report_news_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ListItemPopularReportNewsHeaderBinding((ConstraintLayout) root, root.findViewById(R.id.title_text));
    }
}
