/*
 * Keeps the quick scan screen's close button, shutter and animated text in step with a
 * QuickScanViewModel. setViewModel and onFieldChange record changes as bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads the properties they name and
 * writes only the affected views. The shutter is enabled only when both the shared controls flag
 * and the view model's shutter flag are true, and a visibility change of the animated view starts
 * a 300 ms alpha fade.
 */
package net.dorviria.component.upload_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.eightapp.R;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel;
import net.dorviria.component.upload_card.ui.capture.friendCard.SetViewVisibilityOnEndListener;

public class FragmentQuickScanBindingImpl extends FragmentQuickScanBinding {

    /**
     * appearAnimationGuide is found by id into slot 4 of the 5-entry bindings array and is not
     * handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;

    /**
     * The bits are: 0x1 for view model replaced or field 0, 0x2 for field 11, 0x4 for field 2, 0x8
     * for field 9, and 0x10 for a full refresh. All bits start set until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.appearAnimationGuide, 4);
    }

    public FragmentQuickScanBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, viewIndexMap));
    }
    private FragmentQuickScanBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slots 0 to 3 are the tagged views: bindings[3] becomes actionButton and bindings[2]
        // becomes secondaryButton.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (net.dorviria.common.ui.views.EightTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            );
        this.actionButton.setTag(null);
        this.animatedView.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested below, so assigning it covers any pending bits.
                dirtyFlags = 0x10L;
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
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setViewModel((net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel ViewModel) {
        // Observe the new view model as slot 0 so its changes come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        QuickScanViewModel viewModel = (QuickScanViewModel) object;
        // each bindable property of the view model marks its own dirty flag
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 2) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
        } else {
            // Other field ids return false and mark nothing.
            if (fieldId != 9) {
                return false;
            }
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // Copy and clear the bits under the lock, so changes made during this pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickScanViewModel viewModel = mViewModel;
        boolean secondaryButtonEnabled = false;
        int visibility;
        boolean allControlEnabled;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The fade target depends on field 11 (bit 0x2); with no view model it is 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                visibility = viewModel.getVisibilityWithFadeAnimation();
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModel != null) {
                        allControlEnabled = viewModel.getAllControlEnabled();
                    } else {
                        allControlEnabled = false;
                    }
                if ((dirtyFlags & 0x1dL) != 0) {
                    // Bit 0x40 records that the controls are enabled, the only case in which the
                    // shutter flag is read below; 0x20 marks the disabled case.
                    if (allControlEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            } else {
                allControlEnabled = false;
            }
        } else {
            visibility = 0;
            allControlEnabled = false;
        }
        // With the controls disabled, the shutter flag is not read and stays false.
        boolean shutterButtonEnabled = (dirtyFlags & 0x40L) != 0 && viewModel != null
                ? viewModel.getShutterButtonEnabled()
                : false;
        // For example, controls true and shutter false gives false, and controls false gives false
        // without asking the view model.
        if ((dirtyFlags & 0x1dL) != 0 && allControlEnabled) {
            secondaryButtonEnabled = shutterButtonEnabled;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The close button depends only on the controls flag (view model, field 2 or full
            // refresh), so a field 9 change does not touch it.
            this.actionButton.setEnabled(allControlEnabled);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            View view = this.animatedView;
            // fade between the current and the new visibility
            if (view.getVisibility() != visibility) {
                // Reached only when visibility differs, so an equal value starts nothing. The
                // alpha runs from the current visibility's value to the target's at a steady rate,
                // and the end listener is given the view and the target visibility.
                float fromAlpha = QuickScanViewModel.VisibilityAlphaConverter.toAlpha(view.getVisibility());
                float toAlpha = QuickScanViewModel.VisibilityAlphaConverter.toAlpha(visibility);
                Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
                animation.setDuration(300L);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new SetViewVisibilityOnEndListener(view, visibility));
                view.startAnimation(animation);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Mask 0x1d includes field 9, so a shutter flag change re-evaluates the shutter.
            this.secondaryButton.setEnabled(secondaryButtonEnabled);
        }
    }
}
