/*
 * Binds a row layout to typed views: inflate builds the tree from its layout resource, casts the
 * root to RoundedConstraintLayout, and looks up the logo, company name, company icon, title,
 * thumbnail, date and description views by id. getRoot returns that root. Because the fields are
 * final, one instance stays tied to the tree it was built from.
 */
package net.dorviria.component.main.news.databinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import net.eightapp.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.CompanyIconView;
import net.dorviria.common.ui.views.RoundedConstraintLayout;

public final class ListItemPopularFenraBexContentSuccessBinding implements ViewBinding {

    /**
     * Kept as RoundedConstraintLayout; getRoot widens it to View for the ViewBinding interface.
     */
    @NonNull
    public final RoundedConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView companyNameText;

    /**
     * Typed as CompanyIconView and separate from logoImage, so the row offers both a logo image
     * and a company icon view.
     */
    @NonNull
    public final CompanyIconView companyIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Stores the root and seven child views as given; the argument order matches the order in
     * which inflate passes its lookups.
     */
    public ListItemPopularFenraBexContentSuccessBinding(@NonNull RoundedConstraintLayout rootView,
                                                                 @NonNull ImageView logoImage,
                                                                 @NonNull TextView companyNameText,
                                                                 @NonNull CompanyIconView companyIcon,
                                                                 @NonNull TextView titleText,
                                                                 @NonNull ImageView thumbnailImage,
                                                                 @NonNull TextView dateText,
                                                                 @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.companyNameText = companyNameText;
        this.companyIcon = companyIcon;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPopularFenraBexContentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off makes the call return the layout root, not parent, which
        // keeps the cast below valid while still using parent's layout parameters.
        View root = inflater.inflate(R.layout.list_item_popular_fenra_bex_content_success, parent, false);
        // A null parent skips attaching regardless of attachToParent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ListItemPopularFenraBexContentSuccessBinding((RoundedConstraintLayout) root, root.findViewById(R.id.logo_image), root.findViewById(R.id.company_name_text),
                root.findViewById(R.id.company_icon), root.findViewById(R.id.title_text), root.findViewById(R.id.thumbnail_image),
                root.findViewById(R.id.date_text), root.findViewById(R.id.description_text));
    }
}
