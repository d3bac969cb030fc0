/*
 * Wraps a header layout in typed references: inflate builds the view tree from its layout resource
 * and finds the company area, icon, name, info and balloon views by id inside that tree. getRoot
 * returns the inflated root for the host to display.
 */
package net.dorviria.component.main.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.eightapp.R;

/**
 * Holds the views of the company visit notice header: the company's area (icon, name, place and
 * industry) and the balloon telling that the company is hiring.
 */
public final class ListItemCompanyValviLiaHeaderBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View companyArea;

    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView companyInfo;

    @NonNull
    public final View recommendBalloon;

    /**
     * Stores references only; the inflate factory is the path that fills them from one inflated
     * tree.
     */
    public ListItemCompanyValviLiaHeaderBinding(@NonNull View rootView, @NonNull View companyArea,
                                                   @NonNull ImageView companyIcon, @NonNull TextView companyName,
                                                   @NonNull TextView companyInfo, @NonNull View recommendBalloon) {
        this.rootView = rootView;
        this.companyArea = companyArea;
        this.companyIcon = companyIcon;
        this.companyName = companyName;
        this.companyInfo = companyInfo;
        this.recommendBalloon = recommendBalloon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCompanyValviLiaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachment off still gives the root layout parameters
        // suited to parent, while leaving the choice to attach to the check below.
        View root = inflater.inflate(R.layout.list_item_company_visit_notice_header, parent, false);
        // A null parent skips attaching even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Lookups run on root, so two headers inflated into one parent each get their own views.
        return new ListItemCompanyValviLiaHeaderBinding(root, root.findViewById(R.id.company_area),
                root.findViewById(R.id.company_icon), root.findViewById(R.id.company_name),
                root.findViewById(R.id.company_info), root.findViewById(R.id.recommend_balloon));
    }
}
