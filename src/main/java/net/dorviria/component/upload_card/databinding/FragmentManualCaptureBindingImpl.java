/*
 * Keeps the manual capture screen's views in step with a ManualCaptureViewModel. setViewModel and
 * onFieldChange record what changed as bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads only the view model properties
 * whose bits are set, and pushes the results into the close button, title, flash image, preview
 * image and the four controls it enables or disables. invalidateAll sets a bit that every mask
 * includes, so the next pass refreshes every bound view.
 */
package net.dorviria.component.upload_card.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import net.eightapp.R;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel;

public class FragmentManualCaptureBindingImpl extends FragmentManualCaptureBinding {

    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the 23-entry array
     * that mapBindings fills; slots 0 to 7 hold the tagged views that the constructor passes on
     * and clears.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. The
     * bits are: 0x1 for view model replaced or field 0, 0x2 for field 6, 0x4 for field 2, 0x8 for
     * field 7, 0x10 for field 4, and 0x20 for a full refresh.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.include, 8);
        viewIndexMap.put(R.id.headerBar, 9);
        viewIndexMap.put(R.id.previewButton, 10);
        viewIndexMap.put(R.id.left_space, 11);
        viewIndexMap.put(R.id.right_space, 12);
        viewIndexMap.put(R.id.top_space, 13);
        viewIndexMap.put(R.id.auto_focus_tap_area, 14);
        viewIndexMap.put(R.id.bottom_space, 15);
        viewIndexMap.put(R.id.camera_guide, 16);
        viewIndexMap.put(R.id.bottomToolLayout, 17);
        viewIndexMap.put(R.id.shot_mode_layout, 18);
        viewIndexMap.put(R.id.shot_mode_indicator, 19);
        viewIndexMap.put(R.id.anchor_shot_mode_text_left, 20);
        viewIndexMap.put(R.id.horizontal_center, 21);
        viewIndexMap.put(R.id.focusImage, 22);
    }

    public FragmentManualCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23,
                null, viewIndexMap));
    }
    private FragmentManualCaptureBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Slots follow viewIndexMap for untagged views, so bindings[14] is the auto focus tap area
        // and bindings[22] the focus image; the others come from tags.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[10]
            , (ImageButton) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[22]
            , (ImageView) bindings[1]
            , (ImageButton) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageButton) bindings[5]
            );
        // Clear the tags that mapBindings used to find these views, then tie this binding to root
        // and schedule a first full pass.
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.flashImage.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout.setTag(null);
        this.counterText.setTag(null);
        this.hintText.setTag(null);
        this.galleryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x20 is part of every mask
                // that executeBindings tests.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; any other id returns false so the caller can
        // tell it was ignored.
        if (10 == variableId) {
            setViewModel((net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureViewModel ViewModel) {
        // Registers the new view model as observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in every mask, so replacing the view model refreshes all bound views on the
        // next pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed here.
        if (localFieldId != 0) {
            return false;
        }
        ManualCaptureViewModel viewModel = (ManualCaptureViewModel) object;
        // each bindable property of the view model marks its own dirty flag
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 7) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
        } else {
            // Unknown field ids return false and leave the flags untouched.
            if (fieldId != 4) {
                return false;
            }
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Copy and clear the bits under the lock, so a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ManualCaptureViewModel viewModel = mViewModel;
        boolean allControlEnabled;
        Drawable previewDrawable;
        Drawable closeButtonDrawable;
        int titleTextVisibility;
        int navigationImageVisibility;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The enable state depends on bits 0x1, 0x4 and 0x20; with no view model it falls back
            // to false, which disables all four controls.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                allControlEnabled = viewModel.getAllControlEnabled();
            } else {
                allControlEnabled = false;
            }
            // Mask 0x29 covers view model, field 7 or full refresh; for example, dirty 0x8 alone
            // reloads only the preview bitmap.
            previewDrawable = (dirtyFlags & 0x29L) != 0 && viewModel != null
                    ? viewModel.getPreviewBitmap()
                    : null;
            if ((dirtyFlags & 0x31L) != 0) {
                // a close button visibility state of 0 shows the close icon and hides the title
                boolean closeIconShown = (viewModel != null
                        ? viewModel.getCloseButtonVisibility()
                        : 0) == 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (closeIconShown) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // A null view model counts as state 0, so the close icon is shown and the title is
                // hidden.
                closeButtonDrawable = closeIconShown ? AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.close_icon) : null;
                titleTextVisibility = closeIconShown ? View.GONE : View.VISIBLE;
            } else {
                titleTextVisibility = 0;
                closeButtonDrawable = null;
            }
            // Field 6 (bit 0x2) drives this value, which reaches flashImage through
            // SequentialScanViewModel.setAnimatedVisibility.
            navigationImageVisibility = (dirtyFlags & 0x23L) != 0 && viewModel != null
                    ? viewModel.getNavigationImageVisibility()
                    : 0;
        } else {
            // These defaults are never written, because every write below tests a mask contained
            // in 0x3f.
            navigationImageVisibility = 0;
            allControlEnabled = false;
            titleTextVisibility = 0;
            previewDrawable = null;
            closeButtonDrawable = null;
        }
        // Each view is written only when one of its inputs changed; for example, dirty 0x10
        // updates the close button and title and nothing else.
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, closeButtonDrawable);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            SequentialScanViewModel.setAnimatedVisibility(this.flashImage, navigationImageVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewDrawable);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // previewImage, counterText, hintText and galleryButton share one enable state.
                this.previewImage.setEnabled(allControlEnabled);
                this.counterText.setEnabled(allControlEnabled);
                this.hintText.setEnabled(allControlEnabled);
                this.galleryButton.setEnabled(allControlEnabled);
        }
    }
}
