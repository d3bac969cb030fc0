package net.dorviria.component.main.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.RoundedConstraintLayout;
import net.dorviria.common.ui.views.TopCropImageView;

/**
 * Holds the views of one pickup recommended report card. The date text sits inside infoLayout.
 */
public final class ListItemPickupRecommendedReportBinding implements ViewBinding {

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

    /**
     * The five references are stored unchanged. Each binding instance belongs to the single card
     * it was built from.
     */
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

    /**
     * Returns the rounded card container that wraps the thumbnail and text.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
