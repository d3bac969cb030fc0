/*
 * Binds one row layout to typed view references: inflate builds the row from its layout resource,
 * looks up the five child views by id, and wraps them with the root in a holder whose fields are
 * final. getRoot then hands that root to whatever hosts the row.
 */
package net.dorviria.component.main.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.eightapp.R;

/**
 * Holds the views of one hiring requirement row of the company visit notice: its title, the annual
 * income label and value, the recommendation mark and the detail button.
 */
public final class ListItemCompanyValviLiaContentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final View annualIncomeLabel;

    @NonNull
    public final TextView annualIncomeValue;

    @NonNull
    public final View recommendText;

    @NonNull
    public final View detailButton;

    /**
     * Only stores the given references and does no lookup, so a caller building one directly
     * decides which views the fields expose.
     */
    public ListItemCompanyValviLiaContentBinding(@NonNull View rootView, @NonNull TextView description,
                                                    @NonNull View annualIncomeLabel, @NonNull TextView annualIncomeValue,
                                                    @NonNull View recommendText, @NonNull View detailButton) {
        this.rootView = rootView;
        this.description = description;
        this.annualIncomeLabel = annualIncomeLabel;
        this.annualIncomeValue = annualIncomeValue;
        this.recommendText = recommendText;
        this.detailButton = detailButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCompanyValviLiaContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // adding the view, so the add below is the only attach.
        View root = inflater.inflate(R.layout.list_item_company_visit_notice_content, parent, false);
        // With a null parent the row is never attached, whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Each lookup runs on this row's root, so rows inflated into the same parent each get
        // their own views.
        return new ListItemCompanyValviLiaContentBinding(root, root.findViewById(R.id.description),
                root.findViewById(R.id.annual_income_label), root.findViewById(R.id.annual_income_value),
                root.findViewById(R.id.recommend_text), root.findViewById(R.id.detail_button));
    }
}
