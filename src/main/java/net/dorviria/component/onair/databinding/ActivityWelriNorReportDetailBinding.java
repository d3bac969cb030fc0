/*
 * Holds direct references to the views of the report detail layout, so the activity reads them as
 * fields instead of looking them up each time. inflate builds the view tree and finds each view
 * once by its id. The private constructor only stores those views, and getRoot hands the
 * LinearLayout root to setContentView.
 */
package net.dorviria.component.onair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.ProgressWebView;
import net.eightapp.R;

/**
 * Views of activity_welri_nor_report_detail: the toolbar, the report page's web view, the hiring
 * banner (company icon, headline, description) and the watch-archive button.
 */
public final class ActivityWelriNorReportDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ProgressWebView webView;
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final ImageView companyIcon;
    @NonNull
    public final TextView headline;
    @NonNull
    public final TextView description;
    @NonNull
    public final View watchArchiveButton;

    private ActivityWelriNorReportDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar,
            @NonNull ProgressWebView webView, @NonNull LinearLayout banner, @NonNull ImageView companyIcon,
            @NonNull TextView headline, @NonNull TextView description, @NonNull View watchArchiveButton) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.webView = webView;
        this.banner = banner;
        this.companyIcon = companyIcon;
        this.headline = headline;
        this.description = description;
        this.watchArchiveButton = watchArchiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelriNorReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so nothing is added here; the activity
        // attaches the root through setContentView.
        View root = inflater.inflate(R.layout.activity_welri_nor_report_detail, null, false);
        // The root is cast to LinearLayout, so the layout's top element must be one or this throws
        // ClassCastException. Every other view is found by id below that root, and an id absent
        // from the layout would leave its field null.
        return new ActivityWelriNorReportDetailBinding((LinearLayout) root,
                root.findViewById(R.id.tool_bar), root.findViewById(R.id.web_view), root.findViewById(R.id.banner),
                root.findViewById(R.id.company_icon), root.findViewById(R.id.headline),
                root.findViewById(R.id.description), root.findViewById(R.id.watch_archive_button));
    }
}
