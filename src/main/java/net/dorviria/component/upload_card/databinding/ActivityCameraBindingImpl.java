/*
 * Concrete binding for the camera activity. It pulls its views out of the inflated tree, observes
 * the camera view model, and on each rebind enables or disables the navigation menu group using
 * the model's control flag. setViewModel and model change events set dirty bits under the
 * binding's lock, and requestRebind schedules executeBindings. executeBindings takes the bits and
 * clears them before it reads the model.
 */
package net.dorviria.component.upload_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.eightapp.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1, the root
        // layout and the navigation view, are not listed; they come from binding tags, which the
        // constructor later clears. Slot 5, the container, is filled but is not passed to any
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewArea, 2);
        sViewsWithIds.put(R.id.regionView, 3);
        sViewsWithIds.put(R.id.surfaceView, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (net.dorviria.component.upload_card.ui.capture.RegionDisplayView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welrerio.ui.view.CameraSurfaceView) bindings[4]
            );
        // Clears the binding tags on the tagged views, then puts this binding's own tag on the
        // root.
        this.navigationView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass applies the menu state even
        // before a model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below. It falls inside the 0x7 mask tested in
                // executeBindings, so it forces a complete pass.
                mDirtyFlags = 0x4L;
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
        // Only variable id 10 is accepted. Any other id returns false, which tells the caller the
        // variable was not set.
        if (10 == variableId) {
            setViewModel((net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel ViewModel) {
        // Registers the model at local field 0, so its change events reach onFieldChange with
        // localFieldId 0. Passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 10 changed, and then schedules the
        // rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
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
        // fieldId 0 means all of the model's properties changed and sets 0x1; fieldId 2 sets 0x2.
        // Any other field returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass sets new bits, and those bits cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAllControlEnabled2 = false;
        net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the flag stays false, so the menu group ends up disabled.
                if (viewModel != null) {
                    // read viewModel.allControlEnabled2
                    viewModelAllControlEnabled2 = viewModel.getAllControlEnabled();
                }
        }
        // Any of the three flags under mask 0x7 reapplies the enabled state to menu group 0.
        if ((dirtyFlags & 0x7L) != 0) {
            // enables or disables all items of the navigation menu
            this.navigationView.getMenu().setGroupEnabled(0, viewModelAllControlEnabled2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel field 2
        flag 2 (0x4L): null
    */
}
