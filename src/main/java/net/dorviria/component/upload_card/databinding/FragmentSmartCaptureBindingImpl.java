/*
 * Binds a QuickScanViewModel to the smart capture layout and controls only the enabled state of
 * two buttons. setModel observes the model and marks it dirty, and onFieldChange turns property
 * ids into dirty bits. executeBindings consumes those bits under the lock. shutterButton follows
 * the all-control flag, while captureButton is enabled only when both the all-control flag and the
 * shutter-enabled flag are true.
 */
package net.dorviria.component.upload_card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daasuu.bl.BubbleLayout;

import net.eightapp.R;
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel;

public class FragmentSmartCaptureBindingImpl extends FragmentSmartCaptureBinding  {

    /**
     * Slots 3 to 9 hold views found by id. Slots 0 to 2 are the tagged views (rootLayout,
     * captureButton, shutterButton), and only their tags are cleared below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBar, 3);
        sViewsWithIds.put(R.id.flashButton, 4);
        sViewsWithIds.put(R.id.changeCaptureModeButton, 5);
        sViewsWithIds.put(R.id.changeCaptureModeBubble, 6);
        sViewsWithIds.put(R.id.captureNaviView, 7);
        sViewsWithIds.put(R.id.captureMessage, 8);
        sViewsWithIds.put(R.id.bottomBar, 9);
    }

    public FragmentSmartCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * headerBar (slot 3) and bottomBar (slot 9) are mapped but not passed on; the base class looks
     * up bottomBar by id itself.
     */
    private FragmentSmartCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (BubbleLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ImageButton) bindings[1]
            );
        this.shutterButton.setTag(null);
        this.rootLayout.setTag(null);
        this.captureButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in both masks executeBindings tests (0xf and 0xb), so both buttons are recomputed.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 10 is the only variable; any other id returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setModel((QuickScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable QuickScanViewModel Model) {
        // Registers the model at local field 0 and sets 0x1, which is in both masks. A null model
        // leaves both buttons disabled.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((QuickScanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(QuickScanViewModel Model, int fieldId) {
        // Property id 0 (all properties) maps to 0x1, id 2 to 0x2 and id 9 to 0x4. Any other id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so changes made during binding are picked up
        // in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickScanViewModel model = mModel;
        long modelFlags = dirtyFlags & 0xfL;
        boolean captureButtonEnabled = false;
        boolean modelAllControlEnabled;

        // The all-control flag is read again whenever any of the four input bits is set. Its value
        // sets 0x20 when true or 0x10 when false. 0x20 then gates the shutter-enabled read, so
        // that property is never fetched while all controls are off.
        if (modelFlags != 0) {
            if (model != null) {
                modelAllControlEnabled = model.getAllControlEnabled();
            } else {
                modelAllControlEnabled = false;
            }
            if (modelFlags != 0) {
                if (modelAllControlEnabled) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            modelAllControlEnabled = false;
        }
        boolean modelShutterButtonEnabled = (dirtyFlags & 0x20L) != 0 && model != null
                ? model.getShutterButtonEnabled() : false;
        long bindFlags = dirtyFlags & 0xfL;
        // captureButton is enabled only when both flags are true; in every other case, including
        // no model, it stays false.
        if (bindFlags != 0 && modelAllControlEnabled) {
            captureButtonEnabled = modelShutterButtonEnabled;
        }

        // 0xb leaves out 0x4. Example: a property-9 change gives dirtyFlags 0x4. With all controls
        // true and shutter-enabled false, captureButton becomes disabled and shutterButton is not
        // touched.
        if ((dirtyFlags & 0xbL) != 0) {
            this.shutterButton.setEnabled(modelAllControlEnabled);
        }
        if (bindFlags != 0) {
            this.captureButton.setEnabled(captureButtonEnabled);
        }
    }
    /**
     * Replaced by 0x8 in the constructor's invalidateAll before any bind. Outside this
     * initializer, it is always read and written under the object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
