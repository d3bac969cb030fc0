/*
 * Concrete binding for the profile card camera screen. It maps the layout's views into the base
 * class fields but binds no data to them. executeBindings only clears the dirty bits. The flag
 * bookkeeping keeps hasPendingBindings true from a rebind request until the next execution.
 */
package net.dorviria.component.upload_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.eightapp.R;

public class ActivityProfileCardCameraBindingImpl extends ActivityProfileCardCameraBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, comes from its binding tag. The surface view in slot 3 and the
        // container in slot 4 are filled, but neither is passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewArea, 1);
        sViewsWithIds.put(R.id.regionView, 2);
        sViewsWithIds.put(R.id.surfaceView, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    public ActivityProfileCardCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityProfileCardCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (net.dorviria.component.upload_card.ui.capture.RegionDisplayView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tag on the root layout, then puts this binding's own tag on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below. hasPendingBindings returns true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * This setter stores the model (getViewModel) but does not register it for change
     * notifications, so nothing is rebound when it changes.
     */
    @Override
    public void setViewModel(@Nullable net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1. Any other field id returns false, and no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Zeroes every bit without reading the model, so the only effect of a pass is that
        // hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
}
