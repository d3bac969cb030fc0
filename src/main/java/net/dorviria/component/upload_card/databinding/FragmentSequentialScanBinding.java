/*
 * Holds the twelve views of the sequential scan screen and its current SequentialScanViewModel for
 * a subclass that supplies them and implements setViewModel. Several getters return these fields
 * under other names. The two shot mode getters instead search the root view by id on each call, so
 * they depend on the inflated layout containing those ids.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;

public abstract class FragmentSequentialScanBinding extends ViewDataBinding {
    @NonNull
    public final View bodyView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageButton flashButton;
    @Bindable
    public SequentialScanViewModel mViewModel;

    public FragmentSequentialScanBinding(Object _bindingComponent, View _root
        , View bodyView
        , ConstraintLayout contentLayout
        , ImageButton closeButton
        , TextView titleText
        , ImageView iconImage
        , ImageView guideImage
        , ImageButton captureButton
        , RelativeLayout headerLayout
        , TextView hintText
        , TextView countText
        , TextView statusText
        , ImageButton flashButton
    ) {
        // One observable slot is reserved for watching the view model.
        super(_bindingComponent, _root, 1);
        this.bodyView = bodyView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.guideImage = guideImage;
        this.captureButton = captureButton;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.countText = countText;
        this.statusText = statusText;
        this.flashButton = flashButton;
    }
    public abstract void setViewModel(@Nullable SequentialScanViewModel viewModel);

    /** The shutter (enabled with the controls). */
    @NonNull
    public ImageButton getShutterButton() {
        return captureButton;
    }

    /** The preview button: shows the latest photo taken (previewBitmap). */
    @NonNull
    public ImageButton getPreviewButton() {
        return flashButton;
    }

    /** The tap-to-focus area (auto_focus_tap_area). */
    @NonNull
    public ConstraintLayout getAutoFocusTapArea() {
        return contentLayout;
    }

    /** The focus marker shown where the preview was tapped (focusImage). */
    @NonNull
    public ImageView getFocusImage() {
        return iconImage;
    }

    /** The "single side" shot mode label, looked up by id as the binding's shot mode adapter does. */
    public TextView getShotModeTextSingleShot() {
        // findViewById walks the root's view tree on every call and yields null when no descendant
        // has that id, so unlike the field getters this result can be null.
        return getRoot().findViewById(net.eightapp.R.id.shot_mode_text_single_shot);
    }

    /** The "both sides" shot mode label. */
    public TextView getShotModeTextDoubleShot() {
        // Same lookup for the other label id, with the same per-call cost and the same null case.
        return getRoot().findViewById(net.eightapp.R.id.shot_mode_text_double_shot);
    }

    @Nullable
    public SequentialScanViewModel getViewModel() {
        // Null until a view model is set.
        return mViewModel;
    }
}
