/*
 * Binds a report row layout to typed views: inflate builds the tree, casts its root to
 * RoundedConstraintLayout, and finds the thumbnail, title, info layout and date views by id.
 * getRoot returns that rounded root.
 */
package net.dorviria.component.main.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;
import net.dorviria.common.ui.views.TopCropImageView;
import net.eightapp.R;

public final class ListItemPickupRecommendedReportBinding implements ViewBinding {

    /**
     * Typed as the rounded layout rather than View, so callers holding the binding reach it
     * without a cast of their own.
     */
    @NonNull
    public final RoundedConstraintLayout rootView;

    @NonNull
    public final TopCropImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView dateText;

    public ListItemPickupRecommendedReportBinding(@NonNull RoundedConstraintLayout rootView,
                                                  @NonNull TopCropImageView thumbnailImage,
                                                  @NonNull TextView titleText,
                                                  @NonNull LinearLayout infoLayout,
                                                  @NonNull TextView dateText) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPickupRecommendedReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off here so the inflater returns the layout's own root rather than parent,
        // which the cast below needs; attaching is done by hand next.
        View root = inflater.inflate(R.layout.list_item_pickup_recommended_report, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root element is not a
        // RoundedConstraintLayout.
        return new ListItemPickupRecommendedReportBinding((RoundedConstraintLayout) root, root.findViewById(R.id.thumbnail_image),
                root.findViewById(R.id.title_text), root.findViewById(R.id.info_layout), root.findViewById(R.id.date_text));
    }
}
