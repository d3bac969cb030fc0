package net.dorviria.component.main.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Header row for the popular report news list, exposing only its title text.
 */
public final class ListItemPopularReportNewsHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the root and title as given.
     */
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
}
