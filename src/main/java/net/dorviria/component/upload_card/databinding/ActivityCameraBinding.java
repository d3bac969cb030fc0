/*
 * Declares the views and the view-model slot of the camera activity layout. The concrete binding
 * fills the five final view fields once through the constructor and implements setViewModel. That
 * setter writes mViewModel, and getViewModel reads it back.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrerio.ui.view.CameraSurfaceView;

import net.dorviria.component.upload_card.ui.capture.RegionDisplayView;
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final FrameLayout previewArea;
    @NonNull
    public final RegionDisplayView regionView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CameraSurfaceView surfaceView;
    /**
     * This is the observable binding property. It stays null until setViewModel runs, and until
     * then getViewModel returns null.
     */
    @Bindable
    public CameraViewModel mViewModel;
    public ActivityCameraBinding(Object _bindingComponent, View _root
        , BottomNavigationView navigationView, FrameLayout previewArea, RegionDisplayView regionView,
        ConstraintLayout rootLayout, CameraSurfaceView surfaceView) {
        // The 1 is the count of observable fields the binding can register. It matches the single
        // slot 0 that the implementation uses for the view model.
        super(_bindingComponent, _root, 1);
        this.navigationView = navigationView;
        this.previewArea = previewArea;
        this.regionView = regionView;
        this.rootLayout = rootLayout;
        this.surfaceView = surfaceView;
    }
    public abstract void setViewModel(@Nullable CameraViewModel viewModel);

    @Nullable
    public CameraViewModel getViewModel() {
        return mViewModel;
    }
}
