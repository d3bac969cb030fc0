/*
 * Gives the watch-video dialog typed references to its views. inflate builds
 * dialog_report_watch_video once and finds the URL text, the privacy policy text, the enter button
 * and its label by id. The private constructor only stores them for getRoot and the dialog's code.
 */
package net.dorviria.component.onair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.eightapp.R;

/**
 * Views of dialog_report_watch_video: the archive URL, the privacy policy (hidden until a report
 * has one), and the enter button with its label.
 */
public final class DialogReportWatchVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView viewingUrlText;
    @NonNull
    public final TextView privacyPolicyText;
    @NonNull
    public final FrameLayout enterButton;
    @NonNull
    public final TextView buttonText;

    private DialogReportWatchVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView viewingUrlText,
            @NonNull TextView privacyPolicyText, @NonNull FrameLayout enterButton, @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.viewingUrlText = viewingUrlText;
        this.privacyPolicyText = privacyPolicyText;
        this.enterButton = enterButton;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_report_watch_video, null, false);
        // The top element of dialog_report_watch_video must be a LinearLayout for this cast. The
        // enter button is a FrameLayout, so its label is set through buttonText, not on
        // enterButton itself.
        return new DialogReportWatchVideoBinding((LinearLayout) root,
                root.findViewById(R.id.viewing_url_text), root.findViewById(R.id.privacy_policy_text),
                root.findViewById(R.id.enter_button), root.findViewById(R.id.button_text));
    }
}
