/*
 * Holds the quick scan screen's four bound views and its current QuickScanViewModel for a subclass
 * that supplies them and implements setViewModel. getShutterButton and getCloseButton return the
 * secondary and action buttons under those names.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.dorviria.common.ui.views.EightTextView;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel;

public abstract class FragmentQuickScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final EightTextView animatedView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageButton secondaryButton;
    @Bindable
    public QuickScanViewModel mViewModel;

    public FragmentQuickScanBinding(Object _bindingComponent, View _root
        , ImageButton actionButton
        , EightTextView animatedView
        , RelativeLayout rootLayout
        , ImageButton secondaryButton
    ) {
        // The final 1 reserves one observable slot, the one the subclass uses to watch the view
        // model.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.animatedView = animatedView;
        this.rootLayout = rootLayout;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setViewModel(@Nullable QuickScanViewModel viewModel);

    /** The shutter: enabled while the controls are and a card is detected. */
    @NonNull
    public ImageButton getShutterButton() {
        return secondaryButton;
    }

    /** The close button: enabled with the controls. */
    @NonNull
    public ImageButton getCloseButton() {
        return actionButton;
    }

    @Nullable
    public QuickScanViewModel getViewModel() {
        // Null until a view model is set.
        return mViewModel;
    }
}
