package net.dorviria.component.main.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.CompanyIconView;

/**
 * Holds the views of the company visit notice header. The icon and texts sit inside contentLayout,
 * under the outer LinearLayout root.
 */
public final class ListItemCompanyValviLiaHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CompanyIconView companyIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Assigns the references in parameter order. Swapping two same-typed TextView arguments would
     * compile but bind the wrong views.
     */
    public ListItemCompanyValviLiaHeaderBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ConstraintLayout contentLayout,
                                                   @NonNull CompanyIconView companyIcon,
                                                   @NonNull TextView titleText,
                                                   @NonNull TextView subtitleText,
                                                   @NonNull ImageView arrowIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.companyIcon = companyIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Returns the outer LinearLayout, not contentLayout, so the whole header, arrow included, is
     * what gets attached.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
