/*
 * Binds a SequentialScanViewModel to the views of the scan layout. The constructor finds the
 * views, and setViewModel makes the model the one observed object and marks it dirty. Each
 * property change from the model arrives in onFieldChange and sets one dirty bit for that
 * property. Later, executeBindings takes and clears those bits under the object's lock, reads only
 * the properties whose masks match, and writes them to the views. Bit 0x80 (from invalidateAll)
 * and bit 0x1 (from a new model or an all-properties change) are in every mask, so either one
 * forces a full rebind.
 */
package net.dorviria.component.upload_card.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.Objects;

import net.eightapp.R;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;

import app.upload.capture.ScanSideMode;

import kotlin.jvm.internal.Intrinsics;

public class FragmentSequentialScanBindingImpl extends FragmentSequentialScanBinding  {

    /**
     * Maps the layout ids of views found by id to fixed slots 10 to 21 in the array that
     * mapBindings fills. Slots 0 to 9 hold the views the layout tags for binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 10);
        sViewsWithIds.put(R.id.left_space, 11);
        sViewsWithIds.put(R.id.right_space, 12);
        sViewsWithIds.put(R.id.top_space, 13);
        sViewsWithIds.put(R.id.auto_focus_tap_area, 14);
        sViewsWithIds.put(R.id.bottom_space, 15);
        sViewsWithIds.put(R.id.camera_guide, 16);
        sViewsWithIds.put(R.id.bottomToolLayout, 17);
        sViewsWithIds.put(R.id.shot_mode_layout, 18);
        sViewsWithIds.put(R.id.shot_mode_indicator, 19);
        sViewsWithIds.put(R.id.horizontal_center, 20);
        sViewsWithIds.put(R.id.focusImage, 21);
    }

    /**
     * Fills a 22-slot array from the view tree and hands it to the private constructor. Tagged
     * views go in by their tag index and the ids above go in by their mapped slot.
     */
    public FragmentSequentialScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * Passes the superclass a fixed set of slots, cast to their widget types; slots 10 to 13 and
     * 15 to 20 are located but not passed on. invalidateAll runs last so that the first
     * executeBindings writes every bound view.
     */
    private FragmentSequentialScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[3]
            , (ConstraintLayout) bindings[14]
            , (ImageButton) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[21]
            , (ImageView) bindings[2]
            , (ImageButton) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageButton) bindings[7]
            );
        // Clears the binding tags that mapBindings read to find these views; setRootTag then
        // stores the binding itself as the root's tag.
        this.bodyView.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.guideImage.setTag(null);
        this.flashButton.setTag(null);
        this.headerLayout.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.captureButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it in. That bit is in every mask executeBindings tests, so any
     * per-property bits still pending are covered by it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings consumes the bits, including those set by
     * onChangeViewModel.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 10, the id that setViewModel reports through notifyPropertyChanged.
     * Other ids return false, and a value of another type for id 10 fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((SequentialScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model at local field 0 so its property callbacks reach onFieldChange. It
     * then sets 0x1, which every mask in executeBindings contains, so every view is rebound from
     * this model.
     */
    @Override
    public final void setViewModel(@Nullable SequentialScanViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only observed object 0, the view model, exists. A true result tells the base class to
     * schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SequentialScanViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit: id 0 (all properties) maps to 0x1, and ids 5, 6, 8,
     * 2, 7 and 4 map to 0x2 through 0x40 in that order. Unknown ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(SequentialScanViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SequentialScanViewModel viewModel = mViewModel;
        Drawable closeButtonDrawable = null;
        ScanSideMode viewModelShotMode;
        Drawable viewModelPreviewBitmap;
        int doneTextVisibility;
        int viewModelNavigationImageVisibility;
        String viewModelCounterCaption;
        boolean viewModelAllControlEnabled;

        // Each read is guarded by its property's own mask (its bit plus 0x1 and 0x80), so only
        // changed properties are fetched. Example: a change to property id 5 gives dirtyFlags 0x2,
        // which matches only 0x83, so only the counter caption is read and only countText is set.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
                viewModelCounterCaption = viewModel.getCounterCaption();
            } else {
                viewModelCounterCaption = null;
            }
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                viewModelShotMode = viewModel.getShotMode();
            } else {
                viewModelShotMode = null;
            }
            viewModelAllControlEnabled = (dirtyFlags & 0x91L) != 0 && viewModel != null ? viewModel.getAllControlEnabled() : false;
            viewModelPreviewBitmap = (dirtyFlags & 0xa1L) != 0 && viewModel != null
                    ? viewModel.getPreviewBitmap()
                    : null;
            // A close-button visibility of 0, which is also the value used when there is no model,
            // loads close_icon and hides titleText. Any other value leaves the drawable null and
            // shows titleText.
            long closeButtonFlags = dirtyFlags & 0xc1L;
            if (closeButtonFlags != 0) {
                boolean closeButtonVisibilityIsZero;
                if ((viewModel != null ? viewModel.getCloseButtonVisibility() : 0) == 0) {
                    closeButtonVisibilityIsZero = true;
                } else {
                    closeButtonVisibilityIsZero = false;
                }
                if (closeButtonFlags != 0) {
                    if (closeButtonVisibilityIsZero) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                }
                if (closeButtonVisibilityIsZero) {
                    closeButtonDrawable = AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.close_icon);
                }
                if (closeButtonVisibilityIsZero) {
                    doneTextVisibility = View.GONE;
                } else {
                    doneTextVisibility = View.VISIBLE;
                }
            } else {
                // This value is never applied, because the 0xc1 check near the end also fails.
                doneTextVisibility = 0;
            }
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                viewModelNavigationImageVisibility = viewModel.getNavigationImageVisibility();
            } else {
                viewModelNavigationImageVisibility = 0;
            }
        } else {
            closeButtonDrawable = null;
            viewModelCounterCaption = null;
            viewModelPreviewBitmap = null;
            viewModelShotMode = null;
            viewModelNavigationImageVisibility = 0;
            doneTextVisibility = 0;
            viewModelAllControlEnabled = false;
        }

        if ((dirtyFlags & 0x89L) != 0) {
            // Moves the shot mode indicator anchor to match the selected shot mode, with a transition.
            View anchorView = this.bodyView;
            Objects.requireNonNull(SequentialScanViewModel.Companion);
            // checkNotNullParameter throws a NullPointerException when the shot mode is null,
            // which is the case whenever there is no model. So this block needs a model that has a
            // shot mode.
            Intrinsics.checkNotNullParameter(anchorView, "view");
            Intrinsics.checkNotNullParameter(viewModelShotMode, "shotMode");
            // Nothing is moved or selected unless bodyView carries the anchor id.
            if (anchorView.getId() == R.id.anchor_shot_mode_text_left) {
                boolean isSingleShot;
                if (viewModelShotMode == ScanSideMode.SINGLE) {
                    isSingleShot = true;
                } else {
                    isSingleShot = false;
                }
                // SINGLE picks the single-shot end margin, and every other mode uses the
                // double-shot margin.
                int marginEnd = isSingleShot
                        ? anchorView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_single)
                        : anchorView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_double);
                ConstraintLayout layout = (ConstraintLayout) anchorView.getRootView().findViewById(R.id.shot_mode_layout);
                // Exactly one of the two mode labels is marked selected.
                anchorView.getRootView().findViewById(R.id.shot_mode_text_single_shot).setSelected(isSingleShot);
                anchorView.getRootView().findViewById(R.id.shot_mode_text_double_shot).setSelected(!isSingleShot);
                Intrinsics.checkNotNullExpressionValue(layout, "layout");
                // Copies the current constraints so that, once applied, only the anchor's end
                // margin differs.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(layout);
                constraintSet.setMargin(R.id.anchor_shot_mode_text_left, ConstraintSet.END, marginEnd);
                TransitionSet transition = new AutoTransition();
                transition.setDuration(200L);
                transition.setInterpolator(new AccelerateDecelerateInterpolator());
                // Must come before applyTo: it records the current layout so the margin change
                // animates over 200 ms instead of jumping.
                TransitionManager.beginDelayedTransition(layout, transition);
                constraintSet.applyTo(layout);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, closeButtonDrawable);
            this.titleText.setVisibility(doneTextVisibility);
        }
        // Passes the raw visibility value to a static helper on the view model class.
        if ((dirtyFlags & 0x85L) != 0) {
            SequentialScanViewModel.setAnimatedVisibility(this.guideImage, viewModelNavigationImageVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Puts the preview drawable on flashButton; null clears its image.
            ImageViewBindingAdapter.setImageDrawable(this.flashButton, viewModelPreviewBitmap);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // One flag drives four views, and false, which is also the value when there is no
            // model, disables all four.
            this.flashButton.setEnabled(viewModelAllControlEnabled);
            this.statusText.setEnabled(viewModelAllControlEnabled);
            this.hintText.setEnabled(viewModelAllControlEnabled);
            this.captureButton.setEnabled(viewModelAllControlEnabled);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelCounterCaption);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x80 before any
     * bind. Outside this initializer, every access happens under the object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
