/*
 * Holds the view references and the bindable QuickScanViewModel for the smart capture layout. A
 * subclass supplies the views and implements setModel. The superclass is told there is one
 * observed object, the model.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daasuu.bl.BubbleLayout;

import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel;

public abstract class FragmentSmartCaptureBinding extends ViewDataBinding  {

    @NonNull
    public final TextView captureMessage;
    @NonNull
    public final LinearLayout captureNaviView;
    @NonNull
    public final BubbleLayout changeCaptureModeBubble;
    @NonNull
    public final ImageView changeCaptureModeButton;
    @NonNull
    public final ImageView flashButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView shutterButton;
    @NonNull
    public final ImageButton captureButton;

    /**
     * Holds the model last passed to setModel, and is null until then.
     */
    @Bindable
    public QuickScanViewModel mModel;
    /** The bar with the shutter and flash (mapped at index 9): the view the fragment shows. */
    @NonNull
    public final View bottomBar = getRoot().findViewById(net.eightapp.R.id.bottomBar);
    /** Closes the camera (in the header bar, index 3). */
    @NonNull
    public final ImageButton closeButton = getRoot().findViewById(net.eightapp.R.id.closeButton);

    /**
     * Parameter order differs from field order because shutterButton comes before flashButton. A
     * subclass must pass its views in this parameter order.
     */
    public FragmentSmartCaptureBinding(
                Object _bindingComponent,
                View _root,
                TextView captureMessage,
                LinearLayout captureNaviView,
                BubbleLayout changeCaptureModeBubble,
                ImageView changeCaptureModeButton,
                ImageView shutterButton,
                ImageView flashButton,
                RelativeLayout rootLayout,
                ImageButton captureButton) {
        // The 1 is the number of observed local fields; the model uses slot 0.
        super(_bindingComponent, _root, 1);
        this.captureMessage = captureMessage;
        this.captureNaviView = captureNaviView;
        this.changeCaptureModeBubble = changeCaptureModeBubble;
        this.changeCaptureModeButton = changeCaptureModeButton;
        this.flashButton = flashButton;
        this.rootLayout = rootLayout;
        this.shutterButton = shutterButton;
        this.captureButton = captureButton;
    }

    /**
     * The subclass implements this to store the model, observe it and schedule a rebind.
     */
    public abstract void setModel(@Nullable QuickScanViewModel model);
}
