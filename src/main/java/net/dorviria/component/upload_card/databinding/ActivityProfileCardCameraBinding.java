/*
 * Holds the views of the profile card camera screen and a nullable camera view-model slot. The
 * concrete binding passes in three views and supplies setViewModel. The container field is looked
 * up from the root while instance fields are initialized, which runs after the superclass
 * constructor has stored the root.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.dorviria.component.upload_card.ui.capture.RegionDisplayView;
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel;

/**
 * 名刺カメラ画面
 */
public abstract class ActivityProfileCardCameraBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout previewArea;
    @NonNull
    public final RegionDisplayView regionView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /** The capture fragments' container, which also holds the preview area (mapped at index 4). */
    @NonNull
    public final ConstraintLayout container = getRoot().findViewById(net.eightapp.R.id.container);
    /**
     * Null until setViewModel runs; getViewModel returns the field as it stands.
     */
    @Nullable
    protected CameraViewModel mViewModel;
    public ActivityProfileCardCameraBinding(Object _bindingComponent, View _root,
        FrameLayout previewArea, RegionDisplayView regionView, ConstraintLayout rootLayout) {
        // Reserves one observable field slot for registration index 0.
        super(_bindingComponent, _root, 1);
        this.previewArea = previewArea;
        this.regionView = regionView;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable CameraViewModel viewModel);
    @Nullable
    public CameraViewModel getViewModel() {
        return mViewModel;
    }
}
