package net.dorviria.component.main.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.dorviria.common.ui.views.RoundedConstraintLayout;

/**
 * Holds the views of one company visit notice row. All fields are final, so a binding stays tied
 * to the views it was built with.
 */
public final class ListItemCompanyValviLiaContentBinding implements ViewBinding {

    @NonNull
    public final RoundedConstraintLayout rootView;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final TextView visitDateText;

    @NonNull
    public final TextView visitTimeText;

    @NonNull
    public final MaterialButton detailButton;

    @NonNull
    public final TextView statusText;

    /**
     * Stores each view reference exactly as given, with no lookup or validation; the caller
     * supplies views from one inflated item.
     */
    public ListItemCompanyValviLiaContentBinding(@NonNull RoundedConstraintLayout rootView,
                                                    @NonNull TextView companyNameText,
                                                    @NonNull TextView visitDateText,
                                                    @NonNull TextView visitTimeText,
                                                    @NonNull MaterialButton detailButton,
                                                    @NonNull TextView statusText) {
        this.rootView = rootView;
        this.companyNameText = companyNameText;
        this.visitDateText = visitDateText;
        this.visitTimeText = visitTimeText;
        this.detailButton = detailButton;
        this.statusText = statusText;
    }

    /**
     * Returns the rounded item container, the view a list adapter attaches for this row.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
