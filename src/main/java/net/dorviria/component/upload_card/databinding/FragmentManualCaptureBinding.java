/*
 * Declares the views of the manual capture fragment and its ManualCaptureViewModel slot. Twelve
 * views arrive through the constructor from the concrete binding. Seven more are looked up by id
 * under the inflated root as instance fields are initialized, which happens after the superclass
 * constructor has stored the root.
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

import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel;

/**
 * 手動キャプチャ画面
 */
public abstract class FragmentManualCaptureBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final ImageView flashImage;
    @NonNull
    public final ImageButton shutterButton;
    @NonNull
    public final RelativeLayout controlPanel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageButton galleryButton;
    /**
     * The observable binding property. It stays null until setViewModel runs, and getViewModel
     * returns it unchanged.
     */
    @Bindable
    public ManualCaptureViewModel mViewModel;
    /** Views the fragment reaches by their layout names (looked up in the inflated root). */
    @NonNull
    public final View autoFocusTapArea = getRoot().findViewById(net.eightapp.R.id.auto_focus_tap_area);
    /**
     * Each of these fields holds whatever findViewById finds under the root, so an id that is
     * missing from the inflated layout leaves the field null.
     */
    @NonNull
    public final ImageView focusImage = getRoot().findViewById(net.eightapp.R.id.focusImage);
    @NonNull
    public final ImageView changeCaptureModeButton = getRoot().findViewById(net.eightapp.R.id.changeCaptureModeButton);
    @NonNull
    public final ConstraintLayout shotModeLayout = getRoot().findViewById(net.eightapp.R.id.shot_mode_layout);
    @NonNull
    public final TextView shotModeTextSingleShot = getRoot().findViewById(net.eightapp.R.id.shot_mode_text_single_shot);
    @NonNull
    public final TextView shotModeTextDoubleShot = getRoot().findViewById(net.eightapp.R.id.shot_mode_text_double_shot);
    @NonNull
    public final ImageButton previewButton = getRoot().findViewById(net.eightapp.R.id.previewButton);
    public FragmentManualCaptureBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, ImageView previewImage, ImageButton closeButton,
        TextView titleText, ImageView guideImage, ImageView flashImage, ImageButton shutterButton,
        RelativeLayout controlPanel, ConstraintLayout contentLayout, TextView counterText, TextView hintText,
        ImageButton galleryButton) {
        // Reserves one observable field slot, index 0, for registering the view model.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.guideImage = guideImage;
        this.flashImage = flashImage;
        this.shutterButton = shutterButton;
        this.controlPanel = controlPanel;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.hintText = hintText;
        this.galleryButton = galleryButton;
    }
    /**
     * Implemented by the concrete binding, which decides whether the model is registered for
     * change events.
     */
    public abstract void setViewModel(@Nullable ManualCaptureViewModel viewModel);
    @Nullable
    public ManualCaptureViewModel getViewModel() {
        return mViewModel;
    }
}
